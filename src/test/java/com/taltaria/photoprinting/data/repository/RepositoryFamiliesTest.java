/*
 * Runs one use case per repository area end to end on a TestGraph, which wires the app's
 * repositories, DAOs and Retrofit client to the local backend. A new graph is built for each test
 * and closed after it. Products are synced and grouped, then looked up by category. A draft order
 * is fetched and stored in both the repository and the session. Signing in stores a token and a
 * user. Emitted values are read through TestGraph.values, and a task that only completes is run
 * through TestGraph.complete.
 */
package com.taltaria.photoprinting.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taltaria.photoprinting.data.local.enums.OrderUploadingStatus;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.di.module.TestGraph;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.domain.usecase.auth.SignInRequestTask;
import com.taltaria.photoprinting.domain.usecase.group.ProductGroupsLoader;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadRecord;
import com.taltaria.photoprinting.usecase.order.FetchCurrentOrderUseCase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** One use case per repository family, through the app's repositories, DAOs and Retrofit against the local backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryFamiliesTest {

    private TestGraph graph;

    @Before
    public void setUp() throws Exception {
        graph = new TestGraph(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        graph.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void productSyncStoresTheSeedAndHomeLoaderReadsItBackGrouped() {
        // Calling getProducts performs the sync, which stores three products.
        assertEquals(3, graph.productRepository.getProducts().blockingFirst().size());

        // The loader's first value is a list of groups, each a list of products. The cast is
        // unchecked because values returns untyped entries.
        List<List<Product>> groups = (List<List<Product>>) TestGraph.values(new ProductGroupsLoader(graph.productRepository)).get(0);

        // Each of the three products forms its own group, in the order asserted below.
        assertEquals(3, groups.size());
        assertEquals("Photo prints", groups.get(0).get(0).getName());
        assertEquals("Canvas", groups.get(1).get(0).getName());
        assertEquals("Gift card", groups.get(2).get(0).getName());
    }

    @Test
    public void syncedProductsAreFoundByTheirCategoryAndTheGiftCardKeepsNone() {
        // The sync fails if the gift card's row names a category that has no stored row.
        graph.productRepository.getProducts().blockingFirst();

        // The getProducts result just above is discarded; that call only runs the sync so these
        // lookups find stored rows. "Prints" here is a category name, distinct from the product
        // title it finds.
        List<ProductDetails> prints = graph.productRepository.getProductsByCategory("Prints").blockingFirst();
        assertEquals(1, prints.size());
        assertEquals("Photo prints", prints.get(0).getTitle());
        assertEquals("Prints", prints.get(0).getPricing().getName());
        assertEquals("Canvas", graph.productRepository.getProductsByCategory("Wall art").blockingFirst().get(0).getTitle());
        // Product 2 is looked up by id and reports its category, Wall art.
        assertEquals("Wall art", graph.productRepository.getProduct(2).blockingFirst().getPricing().getName());
        // The gift card row is read straight from the product DAO, keyed by the name of its type.
        com.taltaria.photoprinting.data.local.entity.Product giftCard =
                graph.database.getProductDao().findOneByKey(ProductType.GIFTCARD.name()).blockingFirst().getCustomer();
        assertEquals("Gift card", giftCard.b());
        assertNull(giftCard.j());
    }

    @Test
    public void draftOrderIsFetchedAndStored() {
        Order2 draft = (Order2) TestGraph.values(new FetchCurrentOrderUseCase(graph.orderRepository)).get(0);

        // The draft's id is only bounded from below, since the backend assigns it.
        assertTrue(draft.getOrderId() >= 100001);
        assertEquals(draft.getOrderId(), graph.orderRepository.getCurrentOrderRecord().blockingFirst().getOrderId());
        // The session keeps its own record of the current order, starting in the ADDED upload
        // status.
        OrderUploadRecord record = graph.session.getCurrentOrder().blockingFirst();
        assertEquals(draft.getOrderId(), record.getOrderId());
        assertEquals(OrderUploadingStatus.ADDED, record.getStatus());
    }

    @Test
    public void signingInStoresTheUserAndTheSessionToken() {
        // No token exists before sign-in, so the token checked afterwards must come from this
        // flow.
        assertNull(graph.session.getUploadToken());
        SignInRequestTask signIn = new SignInRequestTask(graph.authRepository);
        signIn.setCredentials("demo@printstudio.example", "demo1234");

        // The task is run to completion through TestGraph before the session is checked.
        TestGraph.complete(signIn);

        assertNotNull(graph.session.getUploadToken());
        UserProfile user = graph.authRepository.getCurrentUser().blockingFirst();
        assertEquals("demo@printstudio.example", user.getEmail());
        // The backend's demo account signs in as a REGULAR user.
        assertEquals(UserType.REGULAR, user.getUserType());
    }
}
