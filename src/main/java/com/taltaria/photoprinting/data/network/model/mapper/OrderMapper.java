/*
 * Converts order-related network responses into domain and presentation models, exposed as RxJava
 * transformers that callers apply with compose. Order lists become OrderItem2 objects, which are
 * then filled in from a caller-supplied product catalogue by matching each order's product size id
 * against every product finish id. OrderItem2 lists can be turned into OrderSummary views, and
 * order details into a CartItem2 with one ItemSpec per media entry. An order bucket becomes an
 * Order2 combined with the caller's profile, known discounts and recipients, and a checkout
 * response becomes an order id. The only state is the AddressMapper, used for the details
 * recipient address.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.local.converter.ProductFinishConverter;
import com.taltaria.photoprinting.data.local.enums.DiscountApplyToType;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.local.enums.ProductImageType;
import com.taltaria.photoprinting.data.network.model.response.CheckoutResponse;
import com.taltaria.photoprinting.data.network.model.response.OrderBucketResponse;
import com.taltaria.photoprinting.data.network.model.response.OrderDetailsResponse;
import com.taltaria.photoprinting.data.network.model.response.OrderListResponse;
import com.taltaria.photoprinting.data.network.model.response.OrderResponse;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.domain.model.Finish;
import com.taltaria.photoprinting.domain.model.Finish2;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.domain.model.OrderItem2;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.domain.model.ProductImage;
import com.taltaria.photoprinting.domain.model.Recipient;
import com.taltaria.photoprinting.domain.model.UserProfile;
import com.taltaria.photoprinting.presentation.model.CartItem2;
import com.taltaria.photoprinting.presentation.model.OrderSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class OrderMapper {

    /**
     * Used only by toOrderDetails, to turn the recipient address into the cart's spec.
     */
    private final AddressMapper source;

    public OrderMapper(AddressMapper source) {
        this.source = source;
    }

    private ObservableSource<List<OrderItem2>> flatMapOrders(List<Product> source, Observable<OrderListResponse> upstream) {
        return upstream
                .flatMap(d -> loadOrderProducts(source, d));
    }

    /**
     * Entry point for order lists: each emitted response is expanded into its orders and enriched
     * against the given products, emitting one list per response.
     */
    public io.reactivex.ObservableTransformer<OrderListResponse, List<OrderItem2>> transformOrders(final List<Product> source) {
        return upstream -> flatMapOrders(source, upstream);
    }

    /**
     * Maps every OrderResponse synchronously, collects the results in their original order, then
     * fills in product data from the catalogue.
     */
    private ObservableSource<List<OrderItem2>> loadOrderProducts(List<Product> products, OrderListResponse orders) {
        return Observable.fromIterable(orders.getOrders())
                .flatMap(this::mapOrderResponse)
                .toList()
                .toObservable()
                .map(data -> attachProductsToOrders(products, data));
    }

    private ObservableSource<OrderItem2> mapOrderResponse(final OrderResponse source) {
        return Single.just(source)
                .compose(toOrderTransformer())
                .toObservable();
    }

    /**
     * Enriches the orders in place by scanning every product and every finish of each product for
     * each order, so the cost grows as orders times total finishes. An order with no matching
     * finish keeps only its response fields. If several finishes share the id, each match
     * overwrites the last, so the final match in catalogue order wins. A product whose finish list
     * is null would throw here; only the image list is null-checked.
     */
    private static List<OrderItem2> attachProductsToOrders(List<Product> products, List<OrderItem2> orders) {
        for (int order = 0; order < orders.size(); order++) {
            OrderItem2 orderItem = orders.get(order);
            for (int product = 0; product < products.size(); product++) {
                Product productItem = products.get(product);
                List<Finish> productFinishes = productItem.getFinishes();
                for (int finish = 0; finish < productFinishes.size(); finish++) {
                    Finish finishItem = productFinishes.get(finish);
                    // The join key: the order's product size id is compared with the finish id,
                    // not the product id.
                    if (orderItem.getProductSizeId() == finishItem.getId()) {
                        orderItem.setProductId(productItem.getId());
                        orderItem.setProductName(productItem.getName());
                        // A product's size here is its category, whose name the order keeps.
                        orderItem.setSizeName(productItem.getSize().getName());
                        orderItem.setFinishName(finishItem.getName());
                        orderItem.setFinishDescription(finishItem.getDescription());
                        orderItem.setFinishPrice((double) finishItem.getPrice());
                        orderItem.setFinishSurcharge((double) finishItem.getSurcharge());
                        orderItem.setFinishCode(finishItem.getCode());
                        orderItem.setFinishCategory(finishItem.getCategory());
                        orderItem.setFinishColour(finishItem.getColour());
                        orderItem.setFinishType(finishItem.getType());
                        List<ProductImage> productImages = productItem.getImages();
                        if (productImages != null) {
                            for (int image = 0; image < productImages.size(); image++) {
                                ProductImage productImage = productImages.get(image);
                                // Every ICON image is visited, so when a product has more than
                                // one, the last in the list sets the icon URL.
                                if (productImage.getImageType() == ProductImageType.ICON) {
                                    orderItem.setIconUrl(productImage.getUrl());
                                }
                            }
                        }
                        // Framed follows the product's frame flag.
                        if (!productItem.hasFrame()) {
                            orderItem.setFramed(false);
                            List<Finish2> borderVariants = finishItem.getPatterns();
                            if (borderVariants != null && !borderVariants.isEmpty()) {
                                // Sorts the finish's own pattern list in place, ascending by sort
                                // order, so the name taken next is the pattern with the lowest
                                // sort order. The sorted order stays on the catalogue object.
                                Collections.sort(borderVariants, (a, b) -> compareByPosition(a, b));
                                orderItem.setBorderName(borderVariants.get(0).getName());
                            }
                            orderItem.setFinishRank(finishItem.getRank());
                        } else {
                            // Framed items get neither a border name nor a finish rank here, so
                            // those fields keep whatever the order already held.
                            orderItem.setFramed(true);
                        }

                        // Group and category are copied for every match, framed or not.
                        orderItem.setProductGroup(productItem.getGroup());
                        orderItem.setProductCategory(productItem.getCategory());
                    }
                }
            }
        }
        // Returns the same list it was given, now mutated.
        return orders;
    }

    /**
     * Ascending comparator: for sort orders 3 and 1 it returns 2, so the pattern with 1 sorts
     * first.
     */
    private static int compareByPosition(Finish2 a, Finish2 b) {
        return a.getSortOrder() - b.getSortOrder();
    }

    private static SingleSource<OrderItem2> mapOrderSingle(Single<OrderResponse> upstream) {
        return upstream
                .map(data -> toOrder(data));
    }

    private SingleTransformer<OrderResponse, OrderItem2> toOrderTransformer() {
        return upstream -> mapOrderSingle(upstream);
    }

    /**
     * Copies the response fields one to one; the tracking URL goes into the tracking number field,
     * and product details are left for attachProductsToOrders.
     */
    private static OrderItem2 toOrder(final OrderResponse source) {
        OrderItem2 order = new OrderItem2();
        order.setOrderId(source.getOrderId());
        order.setOrderProductId(source.getOrderProductId());
        order.setProductSizeId(source.getProductSizeId());
        order.setCreatedOn(source.getCreatedOn());
        order.setShippedAt(source.getShippedDate());
        order.setStatus(source.getStatus());
        order.setTrackingNumber(source.getTrackingUrl());
        // A missing reorder flag counts as false, so the boxed null is never unboxed.
        order.setReorder(source.getReorder() != null ? source.getReorder() : false);

        return order;
    }

    private ObservableSource<CartItem2> mapOrderDetails(final Observable<OrderDetailsResponse> upstream) {
        return upstream
                .map(this::toOrderDetails);
    }

    /**
     * The string argument plays no part in the mapping; each details response becomes one
     * CartItem2.
     */
    public io.reactivex.ObservableTransformer<OrderDetailsResponse, CartItem2> transformOrderDetails(final String source) {
        return upstream -> mapOrderDetails(upstream);
    }

    /**
     * Field pairings are taken as the response and cart models define them and are not renamed
     * here. The media list must be non-null, since it is iterated directly.
     */
    private CartItem2 toOrderDetails(final OrderDetailsResponse source) {
        OrderDetailsResponse.Data data = source.getData();
        CartItem2 cart = new CartItem2();
        cart.setProductId(data.getShippingId());
        cart.setFinish(ProductFinishConverter.stringToProductFinish(data.getFinish()));
        cart.setTitle(data.getFrameColour());
        cart.setSubtitle(data.getMountColour());
        cart.setMaterial(data.getMountPattern());
        cart.setFramed(data.getWrapImage());
        cart.setPreviewUrl(data.getWrapColour());
        cart.setThumbnailUrl(data.getFormat());
        cart.setCopies(data.getQuantity());
        cart.setCreatedAt(data.getProductSizeId());
        cart.setModifiedAt(data.getProductId());
        cart.setPosition(data.getOrderProductId());

        // The address conversion is delegated to the injected AddressMapper.
        cart.setSpec(this.source.recipientToView(source.getData().getRecipientAddress()));
        cart.setItems(new ArrayList<>());
        for (OrderDetailsResponse.Media child : data.getMedia()) {
            CartItem2.ItemSpec spec = new CartItem2.ItemSpec();
            spec.setScale(child.getThumbScaleSmall());
            spec.setWidthPx(child.getThumbScale());
            spec.setLabel(child.getThumbBigUrl());
            spec.setSku(child.getThumbUrl());
            spec.setCaption(child.getUrl());
            spec.setNotes(child.getChecksum());
            spec.setDpi(child.getCropBottomRightY());
            spec.setRotation(child.getCropBottomRightX());
            spec.setCropX(child.getCropTopLeftY());
            spec.setCropY(child.getCropTopLeftX());
            spec.setCropWidth(child.getZoomFactor());
            spec.setCropHeight(child.getRotationDegrees());
            spec.setThumbUrl(child.getMessageBottomFont());
            String messageTopColour = child.getMessageTopColour();
            String messageBottomColour = child.getMessageBottomColour();
            String borderColour = child.getBorderColour();
            // Colours without a hash get one prepended, so "ff0000" becomes "#ff0000". A value
            // that already contains a hash anywhere, or is null, is passed through unchanged.
            if(messageTopColour != null && !messageTopColour.contains("#")) {
                messageTopColour = "#" + messageTopColour;
            }
            if(messageBottomColour != null && !messageBottomColour.contains("#")) {
                messageBottomColour = "#" + messageBottomColour;
            }
            if(borderColour != null && !borderColour.contains("#")) {
                borderColour = "#" + borderColour;
            }
            spec.setLocalPath(messageTopColour);
            spec.setColour(messageBottomColour);
            spec.setImageUrl(borderColour);
            spec.setCacheKey(child.getMessageBottom());
            // The media quantity is stored as text, so 2 becomes "2".
            spec.setZoom(String.valueOf(child.getMediaQuantity()));
            spec.setFormat(child.getMessageTop());
            spec.setBackground(child.getMessageTopFont());
            spec.setFileSize(child.getBorderPatternId());
            spec.setLastModified(child.getMediaAppId());
            spec.setCreatedTime(child.getMediaId());
            spec.setUpdatedTime(child.getOrderMediaId());

            cart.getItems().add(spec);
        }

        return cart;
    }

    private ObservableSource<List<OrderSummary>> mapOrderListPresentation(final Observable<List<OrderItem2>> upstream) {
        return upstream
                .flatMap(this::mapOrderListItems);
    }

    /**
     * Turns each emitted list of OrderItem2 into a list of OrderSummary of the same length.
     */
    public io.reactivex.ObservableTransformer<List<OrderItem2>, List<OrderSummary>> transformOrderList() {
        return upstream -> mapOrderListPresentation(upstream);
    }

    /**
     * Each inner source is synchronous, so flatMap emits summaries in the input order before
     * toList collects them.
     */
    private ObservableSource<List<OrderSummary>> mapOrderListItems(List<OrderItem2> source) {
        return Observable.fromIterable(source)
                .flatMap(this::mapOrderItem)
                .toList()
                .toObservable();
    }

    private ObservableSource<OrderSummary> mapOrderItem(final OrderItem2 source) {
        return Observable.just(source)
                .compose(transformOrderItems());
    }

    private ObservableSource<OrderSummary> mapOrderItems(Observable<OrderItem2> upstream) {
        return upstream
                .map(this::toPresentationOrder);
    }

    public ObservableTransformer<OrderItem2, OrderSummary> transformOrderItems() {
        return upstream -> mapOrderItems(upstream);
    }

    /**
     * The summary's invoice id comes from the item's product size id.
     */
    private OrderSummary toPresentationOrder(final OrderItem2 source) {
        OrderSummary order = new OrderSummary();
        order.setOrderId(source.getOrderId());
        order.setAddressId(source.getAddressId());
        order.setInvoiceId(source.getProductSizeId());
        order.setPlacedAt(source.getCreatedOn());
        order.setShippedAt(source.getShippedAt());
        order.setStatus(source.getStatus());
        order.setTrackingNumber(source.getTrackingNumber());
        order.setTotalCents(source.getTotalCents());
        order.setCarrier(source.getCarrier());
        order.setDeliveryUrl(source.getDeliveryUrl());
        order.setItemCount(source.getItemCount());
        order.setPageCount(source.getPageCount());
        order.setCopyCount(source.getCopyCount());
        order.setRetryCount(source.getRetryCount());
        order.setGift(source.isGift());
        order.setPaid(source.isPaid());
        order.setRefunded(source.isRefunded());
        order.setNotes(source.getNotes());
        order.setTotal(source.getTotal());
        order.setPhotoIds(source.getPhotoIds());
        order.setGiftMessage(source.getGiftMessage());
        order.setPhotoIds(splitString(",", source.getPhotoIdsCsv()));
        order.setTax(source.getTax());
        order.setDiscount(source.getDiscount());
        order.setReference(source.getReference());

        return order;
    }

    /**
     * A null input gives an empty list rather than null. The first argument is a regular
     * expression passed to String.split, which drops trailing empty pieces, so "1,2," gives ["1",
     * "2"].
     */
    private List<String> splitString(String regex, String input) {
        if(input == null) {
            return  new ArrayList<>();
        }
        ArrayList<String> values = new ArrayList<>(Arrays.asList(input.split(regex)));
        List<String> array = new ArrayList<>();
        for (String stringValue : values) {
            array.add(stringValue);
        }

        return array;
    }

    private ObservableSource<Order2> mapOrderBucket(final UserProfile userProfile, final List<Discount> discounts, final List<Recipient> recipients, Observable<OrderBucketResponse> upstream) {
        return upstream
                .map(data -> toOrderBucket(userProfile, discounts, recipients, data));
    }

    /**
     * This public method takes recipients before discounts, but the private helpers take discounts
     * first, so keep the argument order in mind when editing either.
     */
    public io.reactivex.ObservableTransformer<OrderBucketResponse, Order2> transformOrderBucket(UserProfile userProfile, List<Recipient> recipients, List<Discount> discounts) {
        return upstream -> mapOrderBucket(userProfile, discounts, recipients, upstream);
    }

    /**
     * Builds the checkout order from the bucket and copies its totals and contact fields as given.
     */
    private Order2 toOrderBucket(final UserProfile userProfile, final List<Discount> discounts, final List<Recipient> recipients, final OrderBucketResponse source) {
        OrderBucketResponse.Data data = source.getData();
        // A response without data returns the shared Order2.DEFAULT instance, so callers must not
        // mutate what comes back in that case.
        if (data == null) {
            return Order2.DEFAULT;
        }
        List<OrderBucketResponse.OrderProduct> orderProducts = data.getOrderProducts();
        List<OrderItem2> items = new ArrayList<>();

        Order2 order = new Order2();
        order.setOrderNumber(data.getOrderNumber());
        order.setTotal(data.getTotal());
        order.setShipping(data.getShipping());
        order.setVat(data.getVat());
        order.setDiscountAmount(data.getDiscount());
        order.setSubtotal(data.getSubtotal());
        order.setDiscountCode(data.getDiscountCode());
        // The placed time is the moment of mapping, not a value from the response.
        order.setPlacedAt(new Date());
        order.setPlacedAt(new Date());
        order.setCardLast4(data.getCardLast4());
        order.setPhone(data.getPhone());
        order.setEmail(data.getEmail());
        order.setSurname(data.getSurname());
        order.setName(data.getName());
        order.setStatus(data.getStatus());
        // The list is attached before it is filled, so the items added in the loop below appear on
        // the order through the same reference.
        order.setItems(items);

        // get the user details
        order.setUserName(userProfile.getName());
        order.setUserType(userProfile.getUserType());

        // A matching discount from the caller's list is preferred, compared by discount id, and
        // the first match wins.
        if (data.getDiscountDetails() != null) {
            order.setDiscountId(data.getDiscountDetails().getDiscountId());
            for (Discount disc : discounts) {
                if (disc.getDiscountId() == data.getDiscountDetails().getDiscountId()) {
                    // use the matching known discount
                    order.setDiscount(disc);
                    break;
                }
            }
            // no known discount matched, build one from the response
            if (order.getDiscount() == null) {
                Discount disc = new Discount();
                disc.setDiscountId(data.getDiscountDetails().getDiscountId());
                disc.setCode(data.getDiscountDetails().getCode());
                disc.setType(data.getDiscountDetails().getType());
                disc.setAmountType(data.getDiscountDetails().getAmountType());
                disc.setDescription(data.getDiscountDetails().getCurrencyCode());
                disc.setStartDate(data.getDiscountDetails().getFrom());
                disc.setEndDate(data.getDiscountDetails().getTo());
                disc.setAmount(data.getDiscountDetails().getAmount());
                disc.setApplyTo(toDiscountApplyTypes(data.getDiscountDetails().getApplyDiscountTo()));
                disc.setMinQuantity(data.getDiscountDetails().getMaxUseCount());
                disc.setMaxQuantity(data.getDiscountDetails().getUseCount());
                disc.setTitle(data.getDiscountDetails().getText1());
                disc.setNotes(data.getDiscountDetails().getText2());
                // discounts built from the response are private
                disc.setType(DiscountType.PRIVATE);

                // The discount-applied flag is set to false only for a discount built from the
                // response; a matched known discount leaves the flag untouched.
                order.setDiscountApplied(false);
                order.setDiscount(disc);
            }
        }

        // Takes the first recipient whose first name equals the response currency code, and copies
        // its contact id along with it.
        if (data.getCurrency() != null) {
            for (Recipient rec : recipients) {
                if (rec.getFirstName().equals(data.getCurrency().getCode())) {
                    order.setContactId(rec.getContactId());
                    order.setRecipient(rec);
                    break;
                }
            }
        }

        // Each order product becomes one item that shares the order's status and carries no
        // shipping date or tracking number yet.
        for (final OrderBucketResponse.OrderProduct orderProduct : orderProducts) {
            OrderItem2 item = new OrderItem2();
            // The order number is widened to long to serve as every item's order id.
            item.setOrderId((long) data.getOrderNumber());
            item.setOrderProductId(orderProduct.getOrderProductId());
            item.setProductSizeId(orderProduct.getProductSizeId());
            item.setShippedAt((Date) null);
            item.setStatus(data.getStatus());
            item.setTrackingNumber((String) null);
            item.setProductId(orderProduct.getProductId());
            item.setProductName(orderProduct.getProductName());
            item.setWidth((double) orderProduct.getProductSizeWidth());
            item.setHeight((double) orderProduct.getProductSizeHeight());
            item.setFrameColour(orderProduct.getFrameColour());
            item.setMediaImageUrl(orderProduct.getMediaImageUrl());
            items.add(item);
        }

        return order;
    }

    private static ObservableSource<Long> mapCheckout(Observable<CheckoutResponse> upstream) {
        return upstream
                .map(data -> extractCheckoutId(data));
    }

    /**
     * Emits one order id per checkout response.
     */
    public io.reactivex.ObservableTransformer<CheckoutResponse, Long> transformCheckout() {
        return upstream -> mapCheckout(upstream);
    }

    /**
     * Yields 0 when the response has no data or reports no success, so 0 stands for no order.
     */
    private static Long extractCheckoutId(CheckoutResponse data) {
        return (data.getData() != null && data.getData().getSuccess()) ? data.getData().getOrderId() : 0L;
    }

    /**
     * Converts each name by upper-casing it with the root locale and calling Enum.valueOf, so a
     * name with no matching constant throws IllegalArgumentException and a null list throws
     * NullPointerException.
     */
    private List<DiscountApplyToType> toDiscountApplyTypes(List<String> source) {
        List<DiscountApplyToType> destination = new ArrayList<>();
        for (String data : source) {
            destination.add(DiscountApplyToType.valueOf(data.toUpperCase(Locale.ROOT)));
        }
        return destination;
    }
}
