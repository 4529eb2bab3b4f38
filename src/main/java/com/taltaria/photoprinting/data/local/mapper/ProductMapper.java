/*
 * Builds domain Product objects from locally stored product data and turns a Product back into a
 * storable Checkout pair of product entity and Customer, all as RxJava transformers. Reads start
 * either from an Invoice, whose product entity, customer, config, images, groups and discounts are
 * mapped separately and zipped, or from a Checkout, whose entity and Customer are copied directly
 * and optionally enriched with its orders, config, discounts and images. The four injected mappers
 * do the nested conversions: PageEntityMapper for images, PhotoOrderMapper for groups and orders,
 * DiscountMapper for discounts, and PrintSizeMapper for turning a Config into a Contact. Customer
 * values are carried in Product fields with unrelated names, so the blocks that copy Customer to
 * Product and Product to Customer have to be kept in step.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Config;
import com.taltaria.photoprinting.data.local.entity.Customer;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.data.local.model.Checkout;
import com.taltaria.photoprinting.data.local.model.Invoice;
import com.taltaria.photoprinting.domain.model.Contact;
import com.taltaria.photoprinting.domain.model.Product;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import java.util.List;

public final class ProductMapper {
    /**
     * Converts a Config into a Contact via toAppTransformer, for both Invoice and Checkout reads.
     */
    private final PrintSizeMapper detailsMapper;
    private final PageEntityMapper pageMapper;
    /**
     * Maps Invoice groups and Checkout orders; in both read paths its output ends up as the
     * Product's sizes.
     */
    private final PhotoOrderMapper settingsMapper;
    /**
     * Maps the discount rows of both Invoice and Checkout into domain discounts.
     */
    private final DiscountMapper optionsMapper;

    /**
     * Parameter order differs from field order: options comes before settings here, and
     * ProductMapperFactory passes its providers in this same order.
     */
    public ProductMapper(PrintSizeMapper detailsMapper,
            PageEntityMapper pageMapper,
            DiscountMapper optionsMapper,
            PhotoOrderMapper settingsMapper) {
        this.detailsMapper = detailsMapper;
        this.pageMapper = pageMapper;
        this.settingsMapper = settingsMapper;
        this.optionsMapper = optionsMapper;
    }

    private ObservableSource mapProductObservableList(Observable item) {
        return item.flatMap((Function<List, ObservableSource>) list -> mapProductList(list));
    }

    /**
     * Accepts a stream of Invoice lists and emits one Product list per incoming list, each Product
     * built by the zipping path in mapProductBundle.
     */
    public ObservableTransformer<List<Invoice>, List<Product>> productListTransformer() {
        return observable -> mapProductObservableList(observable);
    }

    /**
     * Unlike the other list helpers, this composes the whole item stream through
     * productTransformer instead of flatMapping one Single per item; on success toList still emits
     * one list, which is empty for an empty input.
     */
    private ObservableSource mapProductList(List list) {
        return Observable.fromIterable(list).compose(productTransformer()).toList().toObservable();
    }

    private ObservableSource mapBundleObservable(Observable item) {
        return item.flatMap((Function<Invoice, ObservableSource>) productBundle -> mapProductBundle(productBundle));
    }

    /**
     * Per-Invoice transformer; because it flatMaps, each Invoice contributes whatever
     * mapProductBundle emits, normally one Product.
     */
    public ObservableTransformer<Invoice, Product> productTransformer() {
        return observable -> mapBundleObservable(observable);
    }

    /**
     * Zip waits for one emission from each of the six sources and combines the first item of each,
     * so each Invoice yields one Product; if any source completes without emitting, no Product is
     * produced for that Invoice.
     */
    private ObservableSource mapProductBundle(Invoice order) {
        // A missing customer record is replaced by the default one
        return Observable.zip(
                Observable.just(order.getProduct()).flatMap(product -> mapProductEntity(product)),
                Observable.just(order.getCustomer() == null ? Customer.DEFAULT : order.getCustomer()),
                Observable.just(order).flatMap(bundle -> mapProductImages(bundle)),
                Observable.just(order.getImages()).compose(pageMapper.entityListTransformer()),
                Observable.just(order.getGroups()).compose(settingsMapper.groupListTransformer()),
                Observable.just(order.getDiscounts()).compose(optionsMapper.toDomainListTransformer()),
                (entity, customer, info, pages, groups, discounts) ->
                        combineProductDetails((Product) entity, customer, (Contact) info, pages, groups, discounts));
    }

    /**
     * Wraps the product entity in a Single so productEntityTransformer does the field copy; the
     * resulting Product is later filled in and returned by combineProductDetails.
     */
    private ObservableSource mapProductEntity(com.taltaria.photoprinting.data.local.entity.Product item) {
        return Single.just(item).compose(productEntityTransformer()).toObservable();
    }

    /**
     * Without a config, the Contact falls back to Contact.DEFAULT, so zip still receives one item
     * for this slot and the Product is still emitted.
     */
    private ObservableSource mapProductImages(Invoice invoice) {
        return invoice.getConfig() == null ?
                Single.just(Contact.DEFAULT).toObservable() :
                Single.just(invoice.getConfig()).compose(detailsMapper.toAppTransformer()).toObservable();
    }

    /**
     * Fills in and returns the same Product object that toProductRecord created, not a copy.
     * Customer values land in Product fields with unrelated names; for example, the email goes to
     * format and the locale to customisationTitle. productToRecord writes these same Product
     * fields back into a Customer, so a change on one side needs the matching change on the other.
     */
    private static Product combineProductDetails(Product entity,
            Customer userEntity, Contact contact, List pages, List groups, List discounts) {
        Product domain = entity;
        domain.setColourPatternDescription(userEntity.getAvatarUrl());
        domain.setCustomisationTitle(userEntity.getLocale());
        domain.setHasMount(userEntity.isNewsletterOptIn());
        domain.setHasWrap(userEntity.isEmailVerified());
        domain.setHasMessageTop(userEntity.isPhoneVerified());
        domain.setFormat(userEntity.getEmail());
        domain.setHasWrapColour(userEntity.isTermsAccepted());
        domain.setHasWrapImage(userEntity.isMarketingOptIn());
        domain.setHasMountColour(userEntity.isActive());
        domain.setHasMountPattern(userEntity.isDeleted());
        domain.setMessageTopFont(userEntity.getFirstName());
        domain.setMessageBottomFont(userEntity.getLastName());
        domain.setDelivery(userEntity.getStreet());
        domain.setDescriptionTitle(userEntity.getHouseNumber());
        domain.setDetailTitle(userEntity.getPostalCode());
        domain.setSizeTitle(userEntity.getCity());
        domain.setSizeDescription(userEntity.getRegion());
        domain.setShippingTitle(userEntity.getCountryCode());
        domain.setShippingDescription(userEntity.getCompanyName());
        domain.setPackagingTitle(userEntity.getVatNumber());
        domain.setPackagingDescription(userEntity.getLanguage());
        domain.setCustomisationTitle(userEntity.getLocale());
        domain.setColourPatternTitle(userEntity.getTimezone());
        domain.setColourPatternDescription(userEntity.getAvatarUrl());
        domain.setMessageTitle(userEntity.getBio());
        domain.setMessageDescription(userEntity.getNickname());
        domain.setFinishTitle(userEntity.getWebsiteUrl());
        domain.setFinishDescription(userEntity.getFacebookId());
        domain.setInspirationalTitle(userEntity.getTwitterHandle());
        domain.setInspirationalDescription(userEntity.getInstagramHandle());
        domain.setShopTitle(userEntity.getReferralCode());
        domain.setShopDescription(userEntity.getNotes());
        domain.setOptions(userEntity.getLastLoginIp());
        domain.setContact(contact);
        domain.setImages(pages);
        domain.setSizes(groups);
        domain.setDiscounts(discounts);
        return domain;
    }

    private static SingleSource mapEntityToProductSingle(Single data) {
        return data.map((Function<com.taltaria.photoprinting.data.local.entity.Product, Product>) item -> toProductRecord(item));
    }

    /**
     * Maps only the entity's own columns; customer, contact, images, sizes and discounts are
     * filled in later by combineProductDetails when this is used from mapProductBundle.
     */
    public SingleTransformer<com.taltaria.photoprinting.data.local.entity.Product, Product> productEntityTransformer() {
        return single -> mapEntityToProductSingle(single);
    }

    /**
     * The published flag is the only value given a default here: a null result becomes false.
     */
    private static Product toProductRecord(com.taltaria.photoprinting.data.local.entity.Product item) {
        Product model = new Product();
        model.setProductId(item.a());
        model.setProductName(item.b());
        model.setSku(item.g());
        model.setVisible(item.h());
        model.setCategory(item.j());
        model.setType(item.k());
        model.setBrand(item.e());
        model.setEan(item.f());
        model.setSubcategory(item.e());
        model.setSortOrder(item.i());
        model.setMaterial(item.n());
        model.setFinish(item.o());
        model.setColorCode(item.t());
        model.setShortDescription(item.c());
        model.setStrapline(item.d());
        model.setCustomizable(item.p());
        model.setTaxable(item.q());
        model.setInStock(item.s());
        model.setFeatured(item.r());
        model.setSeoTitle(item.l());
        model.setPublished(item.u() == null ? false : item.u());
        return model;
    }

    /**
     * Splits one Product into a product entity and a Customer, both given the Product's id, and
     * returns them in a Checkout with the entity as customer and the Customer as billing;
     * recordToProduct and buildProduct read them back from those same two slots.
     */
    private static Checkout productToRecord(Product item) {
        Checkout record = new Checkout();
        com.taltaria.photoprinting.data.local.entity.Product product = new com.taltaria.photoprinting.data.local.entity.Product();
        Customer customer = new Customer();
        product.a(item.getId());
        customer.a(item.getId());
        product.b(item.getShortDescription());
        product.c(item.getStrapline());
        product.a(item.getProductName());
        product.f(item.getSku());
        product.e(item.getEan());
        product.a(item.getSortOrder());
        product.d(item.getSubcategory());
        product.a(item.getVisible());
        product.a(item.getType());
        // Only PRODUCT types have a stored category row (see ProductRepositoryImpl), so a gift card keeps no category id.
        product.g(item.getType() == ProductType.PRODUCT ? item.getCategory().getName() : null);
        product.i(item.getFormat() == null ? null : item.getFormat());
        product.j(item.getMaterial());
        product.k(item.getFinish());
        product.l(item.getColorCode());
        product.a(item.isCustomizable());
        product.b(item.isTaxable());
        product.c(item.isFeatured());
        product.h(item.getSeoTitle());
        product.d(item.isInStock());
        product.b((Boolean) item.isPublished());
        // From here the Customer receives the Product fields that combineProductDetails,
        // recordToProduct and buildProduct fill from a Customer, so these lists must stay in step.
        customer.p(item.getColourPatternDescription());
        customer.n(item.getCustomisationTitle());
        customer.a(item.hasMount());
        customer.b(item.hasWrap());
        customer.c(item.hasMessageTop());
        customer.a(item.getFormat());
        customer.d(item.hasWrapColour());
        customer.e(item.hasWrapImage());
        customer.f(item.hasMountColour());
        customer.g(item.hasMountPattern());
        customer.b(item.getMessageTopFont());
        customer.c(item.getMessageBottomFont());
        customer.d(item.getSeoTitle());
        customer.e(item.getDelivery());
        customer.f(item.getDescriptionTitle());
        customer.g(item.getDetailTitle());
        customer.h(item.getSizeTitle());
        customer.i(item.getSizeDescription());
        customer.j(item.getShippingTitle());
        customer.k(item.getShippingDescription());
        customer.l(item.getPackagingTitle());
        customer.m(item.getPackagingDescription());
        customer.n(item.getCustomisationTitle());
        customer.o(item.getColourPatternTitle());
        customer.p(item.getColourPatternDescription());
        customer.q(item.getMessageTitle());
        customer.r(item.getMessageDescription());
        customer.s(item.getFinishTitle());
        customer.t(item.getFinishDescription());
        customer.u(item.getInspirationalTitle());
        customer.v(item.getInspirationalDescription());
        customer.w(item.getShopTitle());
        customer.x(item.getShopDescription());
        customer.y(item.getOptions());
        record.setCustomer(product);
        record.setBilling(customer);
        return record;
    }

    private static SingleSource mapProductToRecordSingle(Single item) {
        return item.map((Function<Product, Checkout>) product -> productToRecord(product));
    }

    public SingleTransformer<Product, Checkout> productToRecordTransformer() {
        return single -> mapProductToRecordSingle(single);
    }

    /**
     * A synchronous map, so each Checkout yields exactly one Product with no helper mappers
     * involved.
     */
    private static ObservableSource mapRecordObservable(Observable record) {
        return record.map((Function<Checkout, Product>) item -> recordToProduct(item));
    }

    /**
     * Unlike recordTransformer, this path copies only the Checkout's two entities, so the
     * resulting Product has no contact, images, sizes or discounts set.
     */
    public ObservableTransformer<Checkout, Product> recordToProductTransformer() {
        return observable -> mapRecordObservable(observable);
    }

    /**
     * Reads the pair written by productToRecord, using getCustomer for the product entity and
     * getBilling for the Customer, and builds a new Product rather than reusing one.
     */
    private static Product recordToProduct(Checkout bundle) {
        Product domain = new Product();
        com.taltaria.photoprinting.data.local.entity.Product product = bundle.getCustomer();
        Customer customer = bundle.getBilling();
        domain.setProductId(product.a());
        domain.setProductId(product.a());
        domain.setProductName(product.b());
        domain.setSku(product.g());
        domain.setEan(product.f());
        domain.setSortOrder(product.i());
        domain.setSubcategory(product.e());
        domain.setVisible(product.h());
        domain.setType(product.k());
        domain.setMaterial(product.n());
        domain.setFinish(product.o());
        domain.setColorCode(product.t());
        domain.setCustomizable(product.p());
        domain.setTaxable(product.q());
        domain.setShortDescription(product.c());
        domain.setFeatured(product.r());
        domain.setInStock(product.s());
        // As in toProductRecord, a null published value becomes false.
        domain.setPublished(product.u() == null ? false : product.u());
        domain.setColourPatternDescription(customer.getAvatarUrl());
        domain.setCustomisationTitle(customer.getLocale());
        domain.setHasMount(customer.isNewsletterOptIn());
        domain.setHasWrap(customer.isEmailVerified());
        domain.setHasMessageTop(customer.isPhoneVerified());
        domain.setFormat(customer.getEmail());
        domain.setHasWrapColour(customer.isTermsAccepted());
        domain.setHasWrapImage(customer.isMarketingOptIn());
        domain.setHasMountColour(customer.isActive());
        domain.setHasMountPattern(customer.isDeleted());
        domain.setMessageTopFont(customer.getFirstName());
        domain.setMessageBottomFont(customer.getLastName());
        domain.setSeoTitle(customer.getPhone());
        domain.setDelivery(customer.getStreet());
        domain.setDescriptionTitle(customer.getHouseNumber());
        domain.setDetailTitle(customer.getPostalCode());
        domain.setSizeTitle(customer.getCity());
        domain.setSizeDescription(customer.getRegion());
        domain.setShippingTitle(customer.getCountryCode());
        domain.setShippingDescription(customer.getCompanyName());
        domain.setPackagingTitle(customer.getVatNumber());
        domain.setPackagingDescription(customer.getLanguage());
        domain.setCustomisationTitle(customer.getLocale());
        domain.setColourPatternTitle(customer.getTimezone());
        domain.setColourPatternDescription(customer.getAvatarUrl());
        domain.setMessageTitle(customer.getBio());
        domain.setMessageDescription(customer.getNickname());
        domain.setFinishTitle(customer.getWebsiteUrl());
        domain.setFinishDescription(customer.getFacebookId());
        domain.setInspirationalTitle(customer.getTwitterHandle());
        domain.setInspirationalDescription(customer.getInstagramHandle());
        domain.setShopTitle(customer.getReferralCode());
        domain.setShopDescription(customer.getNotes());
        domain.setOptions(customer.getLastLoginIp());
        return domain;
    }

    private ObservableSource mapRecordListObservable(Observable record) {
        return record.flatMap((Function<List, ObservableSource>) item -> mapRecordList(item));
    }

    public ObservableTransformer<List<Checkout>, List<Product>> recordListTransformer() {
        return observable -> mapRecordListObservable(observable);
    }

    /**
     * Each Checkout goes through recordTransformer, the enriched path, and toList gathers the
     * results into one list once every Checkout has completed.
     */
    private ObservableSource mapRecordList(List bundles) {
        return Observable.fromIterable(bundles).flatMap((Function<Checkout, ObservableSource>) item -> mapRecordDetails(item)).toList().toObservable();
    }

    /**
     * Observable.just plus compose gives recordTransformer a single Checkout, so its zip works on
     * one bundle.
     */
    private ObservableSource mapRecordDetails(Checkout bundle) {
        return Observable.just(bundle).compose(recordTransformer());
    }

    /**
     * Public entry for one Checkout at a time; it flatMaps, so several Checkouts on the same
     * stream are each enriched separately.
     */
    public ObservableTransformer<Checkout, Product> recordTransformer() {
        return observable -> mapRecordsObservable(observable);
    }

    private ObservableSource mapRecordsObservable(Observable record) {
        return record.flatMap((Function<Checkout, ObservableSource>) item -> buildRecordObservable(item));
    }

    /**
     * Builds four one-item streams and zips them together with the Checkout itself; the raw entity
     * and Customer are read directly inside buildProduct, so only the related rows need the helper
     * mappers.
     */
    private ObservableSource buildRecordObservable(Checkout bundle) {
        // The orders go through PhotoOrderMapper's order transformer; buildProduct later stores
        // that result as the sizes.
        Observable ordersObservable =
                Observable.just(bundle.getOrders()).compose(settingsMapper.orderToModelTransformer());
        // A missing config record is replaced by the default one
        Config cfg = bundle.getConfig() == null ? Config.DEFAULT : bundle.getConfig();
        Observable contactObservable = Observable.just(cfg)
                .flatMap(cc -> mapSettingsObservable(cc));
        Observable discountsObservable = Observable.just(bundle.getDiscounts())
                .compose(optionsMapper.toDomainListTransformer());
        Observable pagesObservable =
                Observable.just(bundle.getImages())
                        .compose(pageMapper.entityListTransformer());
        // Lambda parameters arrive in source order: mapped orders, contact, discounts and images.
        // buildProduct names them products, contact, lines and addr, and stores them as sizes,
        // contact, discounts and images.
        return Observable.zip(ordersObservable, contactObservable, discountsObservable, pagesObservable,
                (domain, contact, discounts, pages) ->
                        buildProduct(bundle, (List) domain, (Contact) contact, (List) discounts, (List) pages));
    }

    /**
     * Used by the Checkout path; mapProductImages does the same conversion for an Invoice but
     * supplies Contact.DEFAULT itself instead of Config.DEFAULT.
     */
    private ObservableSource mapSettingsObservable(Config settings) {
        return Single.just(settings).compose(detailsMapper.toAppTransformer()).toObservable();
    }

    /**
     * Builds a fresh Product from the Checkout's product entity and Customer, with the same
     * Customer-to-Product field assignments as recordToProduct, and then attaches the four zipped
     * results.
     */
    private static Product buildProduct(Checkout bundle,
            List products, Contact contact, List lines, List addr) {
        Product domain = new Product();
        com.taltaria.photoprinting.data.local.entity.Product entity = bundle.getCustomer();
        Customer user = bundle.getBilling();
        domain.setProductId(entity.a());
        domain.setProductId(entity.a());
        domain.setProductName(entity.b());
        domain.setSku(entity.g());
        domain.setEan(entity.f());
        domain.setSortOrder(entity.i());
        domain.setSubcategory(entity.e());
        domain.setVisible(entity.h());
        domain.setType(entity.k());
        domain.setCustomizable(entity.p());
        domain.setTaxable(entity.q());
        domain.setShortDescription(entity.c());
        domain.setMaterial(entity.n());
        domain.setFinish(entity.o());
        domain.setColorCode(entity.t());
        domain.setFeatured(entity.r());
        domain.setSeoTitle(entity.l());
        domain.setInStock(entity.s());
        domain.setPublished(entity.u() == null ? false : entity.u());
        domain.setColourPatternDescription(user.getAvatarUrl());
        domain.setCustomisationTitle(user.getLocale());
        domain.setHasMount(user.isNewsletterOptIn());
        domain.setHasWrap(user.isEmailVerified());
        domain.setHasMessageTop(user.isPhoneVerified());
        domain.setFormat(user.getEmail());
        domain.setHasWrapColour(user.isTermsAccepted());
        domain.setHasWrapImage(user.isMarketingOptIn());
        domain.setHasMountColour(user.isActive());
        domain.setHasMountPattern(user.isDeleted());
        domain.setMessageTopFont(user.getFirstName());
        domain.setMessageBottomFont(user.getLastName());
        domain.setSeoTitle(user.getPhone());
        domain.setDelivery(user.getStreet());
        domain.setDescriptionTitle(user.getHouseNumber());
        domain.setDetailTitle(user.getPostalCode());
        domain.setSizeTitle(user.getCity());
        domain.setSizeDescription(user.getRegion());
        domain.setShippingTitle(user.getCountryCode());
        domain.setShippingDescription(user.getCompanyName());
        domain.setPackagingTitle(user.getVatNumber());
        domain.setPackagingDescription(user.getLanguage());
        domain.setCustomisationTitle(user.getLocale());
        domain.setColourPatternTitle(user.getTimezone());
        domain.setColourPatternDescription(user.getAvatarUrl());
        domain.setMessageTitle(user.getBio());
        domain.setMessageDescription(user.getNickname());
        domain.setFinishTitle(user.getWebsiteUrl());
        domain.setFinishDescription(user.getFacebookId());
        domain.setInspirationalTitle(user.getTwitterHandle());
        domain.setInspirationalDescription(user.getInstagramHandle());
        domain.setShopTitle(user.getReferralCode());
        domain.setShopDescription(user.getNotes());
        domain.setOptions(user.getLastLoginIp());
        domain.setContact(contact);
        domain.setDiscounts(lines);
        domain.setImages(addr);
        domain.setSizes(products);
        return domain;
    }
}
