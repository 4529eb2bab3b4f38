/*
 * Converts product data between three shapes with RxJava transformers: network responses to the
 * domain Product, Product to the presentation ProductDetails, and ProductDetails back to Product.
 * Lists are split into single items, mapped, and regathered with toList. Each product is built by
 * zipping three sub-streams, each delegated to an injected mapper, and then copying flat fields.
 * In the two domain-facing directions, null sub-parts become empty lists or EMPTY sentinels, which
 * the builders turn back into null. Delimited strings in Product become lists and enum constants
 * in ProductDetails, and are joined back on the return path.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.common.util.PrefixedJoiner;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.network.model.response.ProductFullResponse;
import com.taltaria.photoprinting.data.network.model.response.ProductListResponse;
import com.taltaria.photoprinting.domain.model.Contact;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.enums.ProductOption;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

public final class ProductMapper {
    /**
     * Maps image lists in all three directions: responses to models, models to views, and views
     * back to models.
     */
    private final ProductImageMapper detailMapper;
    /**
     * Used only on the response path, to map each response's discount list.
     */
    private final DiscountMapper discountMapper;
    /**
     * Maps size responses to models, the domain finishes list to presentation items, and canvases
     * back to models.
     */
    private final ProductSizeMapper2 mediaMapper;
    /**
     * Turns the domain category into the pricing value that the zip combiner takes as a
     * ProductSpec, and turns presentation pricing back into a Contact.
     */
    private final ItemMapper priceMapper;

    public ProductMapper(ProductImageMapper detailMapper, DiscountMapper discountMapper,
                         ProductSizeMapper2 mediaMapper, ItemMapper priceMapper) {
        this.detailMapper = detailMapper;
        this.discountMapper = discountMapper;
        this.mediaMapper = mediaMapper;
        this.priceMapper = priceMapper;
    }

    // Domain to Presentation
    private ObservableSource<List<ProductDetails>> mapProductsObservable(Observable<List<Product>> upstream) {
        return upstream.flatMap(new Function<List<Product>, ObservableSource<List<ProductDetails>>>() {
            @Override
            public ObservableSource<List<ProductDetails>> apply(List<Product> products) throws Exception {
                return mapProducts(products);
            }
        });
    }

    /**
     * Public entry point for mapping a whole domain list. Each element goes through
     * productTransformer.
     */
    public ObservableTransformer<List<Product>, List<ProductDetails>> productsTransformer() {
        return t -> mapProductsObservable(t);
    }

    private ObservableSource<List<ProductDetails>> mapProducts(List<Product> products) {
        // Each product goes through productTransformer, and toList regathers the results into one
        // list. An empty input list still yields one empty list. A product whose zip emits nothing
        // is left out of the list.
        return Observable.fromIterable(products)
                .compose(productTransformer())
                .toList()
                .toObservable();
    }

    private ObservableSource<ProductDetails> mapProductObservable(Observable<Product> upstream) {
        return upstream.flatMap(new Function<Product, ObservableSource<ProductDetails>>() {
            @Override
            public ObservableSource<ProductDetails> apply(Product product) throws Exception {
                return mapProduct(product);
            }
        });
    }

    /**
     * Per-item transformer, reused by mapProducts and usable on its own for a single Product.
     */
    public ObservableTransformer<Product, ProductDetails> productTransformer() {
        return t -> mapProductObservable(t);
    }

    private ObservableSource<ProductDetails> mapProduct(Product product) {
        // zip emits a ProductDetails only after each of the three sub-streams has emitted. If one
        // completes without an item, no details are produced for this product, which is why the
        // helpers replace null parts with empty values instead of skipping them.
        return Observable.zip(
                Observable.just(product).flatMap(new Function<Product, ObservableSource<ProductSpec>>() {
                    @Override
                    public ObservableSource apply(Product product) throws Exception {
                        return mapPriceInfo(product);
                    }
                }),
                Observable.just(product).flatMap(new Function<Product, ObservableSource<List>>() {
                    @Override
                    public ObservableSource apply(Product product) throws Exception {
                        return mapFinishes(product);
                    }
                }),
                Observable.just(product).flatMap(new Function<Product, ObservableSource<List>>() {
                    @Override
                    public ObservableSource apply(Product product) throws Exception {
                        return mapOptions(product);
                    }
                }),
                new Function3<ProductSpec, List, List, ProductDetails>() {
                    @Override
                    public ProductDetails apply(ProductSpec priceInfo, List images,
                                                List sizes) throws Exception {
                        // The product is captured from the enclosing call. The zipped values
                        // supply only pricing and the two mapped lists.
                        return buildPresentationProduct(product, priceInfo, images, sizes);
                    }
                });
    }

    // A missing value is emitted as the EMPTY instance, since the stream cannot carry null
    private ObservableSource mapPriceInfo(Product product) {
        if (product.getCategory() == null)
            return Observable.just(ProductSpec.EMPTY);

        // Only a non-null category reaches priceMapper. buildPresentationProduct later turns the
        // EMPTY sentinel back into null pricing by an equals check.
        return Observable.just(product.getCategory())
                .compose(priceMapper.toContactModel());
    }

    private ObservableSource mapFinishes(Product product) {
        // A null image list becomes an empty list, so the zip still gets an item and the product
        // is not dropped. Otherwise the images go through detailMapper's model-to-view
        // transformer.
        return product.getImages() == null
                ? Observable.just(new ArrayList<>())
                : Observable.just(product.getImages())
                .compose(detailMapper.modelsToViews());
    }

    private ObservableSource mapOptions(Product product) {
        // The finishes list gets the same null handling. mediaMapper turns it into the items that
        // are later stored as canvases.
        return product.getFinishes() == null
                ? Observable.just(new ArrayList<>())
                : Observable.just(product.getFinishes())
                .compose(mediaMapper.productListTransformer());
    }

    /**
     * Copies Product fields into ProductDetails. Some fields move under another name: id to
     * productId, name to title, hasFrame to visible, hasWrapImage to featured, and frameColour to
     * defaultFinish. buildDataProduct applies the reverse of each pairing.
     */
    private ProductDetails buildPresentationProduct(Product product, ProductSpec priceInfo,
                                                    List images, List sizes) {
        ProductDetails details = new ProductDetails();
        details.setOrder(product.getOrder());
        details.setColourPatternDescription(product.getColourPatternDescription());
        details.setCustomisationTitle(product.getCustomisationTitle());

        details.setProductId(product.getId());
        details.setTitle(product.getName());
        details.setDescription(product.getDescription());
        details.setStrapline(product.getStrapline());
        details.setSlug(product.getSlug());
        details.setBase(product.isBase());
        details.setDiscounts(product.getDiscounts());
        details.setOrder(product.getOrder());

        details.setHasMount(product.hasMount());
        details.setVisible(product.hasFrame());
        details.setHasWrap(product.hasWrap());
        details.setHasMessageTop(product.hasMessageTop());
        details.setHasMessageBottom(product.hasMessageBottom());
        details.setFormat(product.getFormat());
        details.setHasWrapColour(product.hasWrapColour());
        details.setFeatured(product.hasWrapImage());

        details.setHasMountColour(product.hasMountColour());
        details.setHasMountPattern(product.hasMountPattern());
        details.setHasBorderColour(product.hasBorderColour());
        details.setHasBorderPattern(product.hasBorderPattern());
        // Font strings are split on commas into plain strings with splitStrings. The pieces are
        // not checked against any enum.
        details.setMessageTopFont(splitStrings(",", product.getMessageTopFont()));
        details.setMessageBottomFont(splitStrings(",", product.getMessageBottomFont()));
        details.setDefaultFinish(product.getFrameColour());
        // Unlike fonts, finishes become ProductFinish constants. Each comma-separated piece is
        // upper-cased and passed to valueOf, so an unknown name fails the whole mapping.
        details.setFinish(splitFinishes(",", product.getFinish()));
        details.setDelivery(product.getDelivery());

        details.setDescriptionTitle(product.getDescriptionTitle());
        details.setDetailTitle(product.getDetailTitle());
        details.setSizeTitle(product.getSizeTitle());
        details.setSizeDescription(product.getSizeDescription());
        details.setShippingTitle(product.getShippingTitle());
        details.setShippingDescription(product.getShippingDescription());
        details.setPackagingTitle(product.getPackagingTitle());
        details.setPackagingDescription(product.getPackagingDescription());
        details.setCustomisationTitle(product.getCustomisationTitle());
        details.setColourPatternTitle(product.getColourPatternTitle());
        details.setColourPatternDescription(product.getColourPatternDescription());
        details.setMessageTitle(product.getMessageTitle());
        details.setMessageDescription(product.getMessageDescription());
        details.setFinishTitle(product.getFinishTitle());
        details.setFinishDescription(product.getFinishDescription());
        details.setInspirationalTitle(product.getInspirationalTitle());
        details.setInspirationalDescription(product.getInspirationalDescription());
        details.setShopTitle(product.getShopTitle());
        details.setShopDescription(product.getShopDescription());
        details.setMetaTitle(product.getMetaTitle());
        details.setMetaDescription(product.getMetaDescription());
        details.setSeoText(product.getSeoText());

        // Finishing Options
        details.setOptions(splitOptions(";", product.getOptions()));

        details.setType(product.getType());
        details.setBundle(product.isBundle());

        // Constructed objects
        details.setPricing(priceInfo.equals(ProductSpec.EMPTY) ? null : priceInfo);
        // Images fill the variants slot and the mapped finishes fill canvases.
        // mapPresentationFinishes and mapPresentationOptions read these same slots back.
        details.setVariants(images);
        details.setCanvases(sizes);
        return details;
    }

    // Response to Domain
    private ObservableSource<List<Product>> mapListResponseObservable(Observable<ProductListResponse> upstream) {
        // response.getProducts() must be non-null: RxJava 2 turns a null returned from map into a
        // NullPointerException error on the stream.
        return upstream
                .map(new Function<ProductListResponse, List<ProductFullResponse>>() {
                    @Override
                    public List<ProductFullResponse> apply(ProductListResponse response) throws Exception {
                        return response.getProducts();
                    }
                })
                .flatMap(new Function<List<ProductFullResponse>, ObservableSource<List<Product>>>() {
                    @Override
                    public ObservableSource<List<Product>> apply(List<ProductFullResponse> productResponses) throws Exception {
                        return mapListResponses(productResponses);
                    }
                });
    }

    /**
     * Public entry point for a product list response. It emits one List<Product> per response.
     */
    public ObservableTransformer<ProductListResponse, List<Product>> listResponseTransformer() {
        return t -> mapListResponseObservable(t);
    }

    private ObservableSource<List<Product>> mapListResponses(List<ProductFullResponse> list) {
        // Each response runs through fullProductTransformer, and toList regathers the products, so
        // one list response produces one list.
        return Observable.fromIterable(list)
                .flatMap(new Function<ProductFullResponse, ObservableSource<Product>>() {
                    @Override
                    public ObservableSource<Product> apply(ProductFullResponse response) throws Exception {
                        return mapFullProduct(response);
                    }
                })
                .toList()
                .toObservable();
    }

    private ObservableSource<Product> mapFullProduct(ProductFullResponse response) {
        // Wrapping the single response in an Observable lets it reuse fullProductTransformer,
        // which also performs the unwrapping.
        return Observable.just(response)
                .compose(fullProductTransformer());
    }

    private ObservableSource<Product> mapFullResponseObservable(Observable<ProductFullResponse> upstream) {
        // Unwrapping runs before mapping, so a bare product and one nested under data are handled
        // the same way.
        return upstream
                .map(new Function<ProductFullResponse, ProductFullResponse>() {
                    @Override
                    public ProductFullResponse apply(ProductFullResponse wrapper) throws Exception {
                        return unwrapProductResponse(wrapper);
                    }
                })
                .flatMap(new Function<ProductFullResponse, ObservableSource<Product>>() {
                    @Override
                    public ObservableSource<Product> apply(ProductFullResponse response) throws Exception {
                        return mapFullResponse(response);
                    }
                });
    }

    /**
     * Public entry point for one product response, wrapped or bare.
     */
    public ObservableTransformer<ProductFullResponse, Product> fullProductTransformer() {
        return t -> mapFullResponseObservable(t);
    }

    // Use the nested product when the response carries one
    private static ProductFullResponse unwrapProductResponse(ProductFullResponse wrapper) {
        return wrapper.getData() != null ? wrapper.getData() : wrapper;
    }

    private ObservableSource<Product> mapFullResponse(ProductFullResponse response) {
        // The three lists are passed to Observable.just unchecked, so each must be non-null;
        // RxJava 2 rejects a null item with a NullPointerException. Discounts are mapped with
        // DiscountType.PRODUCT as the discount mapper's argument. zip emits the Product once
        // images, discounts and sizes have each produced a list.
        return Observable.zip(
                Observable.just(response.getImages()).compose(detailMapper.imageResponsesToModels()),
                Observable.just(response.getDiscounts()).compose(discountMapper.toDiscountListModel(DiscountType.PRODUCT)),
                Observable.just(response.getSizes()).compose(mediaMapper.sizeListTransformer()),
                new Function3<List, List, List, Product>() {
                    @Override
                    public Product apply(List images, List discounts, List sizes) throws Exception {
                        return buildProductModel(response, images, discounts, sizes);
                    }
                });
    }

    /**
     * Builds the domain Product from the response and the three zipped lists. Fonts and finish are
     * kept as raw strings; splitting happens only on the way to presentation. Frame colour names
     * are matched case-insensitively: "White" upper-cases to "WHITE" and becomes "#ffffff",
     * "black" becomes "#000000", null stays null, and any other name leaves the frame colour
     * unset. Options are joined with semicolons, and a null options list makes joinStrings throw.
     */
    private Product buildProductModel(ProductFullResponse response, List images,
                                      List discounts, List sizes) {
        Product product = new Product();
        product.setOrder(response.getOrder());
        product.setColourPatternDescription(response.getColourPatternDescription());
        product.setCustomisationTitle(response.getCustomisationTitle());

        product.setProductId(response.getProductId());
        product.setName(response.getName());
        product.setDescription(response.getDescription());
        product.setStrapline(response.getStrapline());
        product.setSlug(response.getSlug());
        product.setBase(response.isBase());
        product.setOrder(response.getOrder());

        product.setHasMount(response.hasMount());
        product.setHasFrame(response.hasFrame());
        product.setHasWrap(response.hasWrap());
        product.setHasMessageTop(response.hasMessageTop());
        product.setHasMessageBottom(response.hasMessageBottom());
        product.setFormat(response.getFormat());
        product.setHasWrapColour(response.hasWrapColour());
        product.setHasWrapImage(response.hasWrapImage());

        product.setHasMountColour(response.hasMountColour());
        product.setHasMountPattern(response.hasMountPattern());
        product.setHasBorderColour(response.hasBorderColour());
        product.setHasBorderPattern(response.hasBorderPattern());
        product.setMessageTopFont(response.getMessageTopFont());
        product.setMessageBottomFont(response.getMessageBottomFont());
        product.setBundle(response.isBundle());

        // Transform frame colour.
        if (response.getFrameColour() == null)
            product.setFrameColour(null);
        else if (response.getFrameColour().toUpperCase(Locale.ROOT).equals("WHITE"))
            product.setFrameColour("#ffffff");
        else if (response.getFrameColour().toUpperCase(Locale.ROOT).equals("BLACK"))
            product.setFrameColour("#000000");

        product.setFinish(response.getFinish());
        product.setDelivery(response.getDelivery());
        product.setDescriptionTitle(response.getDescriptionTitle());
        product.setDetailTitle(response.getDetailTitle());
        product.setSizeTitle(response.getSizeTitle());
        product.setSizeDescription(response.getSizeDescription());
        product.setShippingTitle(response.getShippingTitle());
        product.setShippingDescription(response.getShippingDescription());
        product.setPackagingTitle(response.getPackagingTitle());
        product.setPackagingDescription(response.getPackagingDescription());
        product.setCustomisationTitle(response.getCustomisationTitle());
        product.setColourPatternTitle(response.getColourPatternTitle());
        product.setColourPatternDescription(response.getColourPatternDescription());
        product.setMessageTitle(response.getMessageTitle());
        product.setMessageDescription(response.getMessageDescription());
        product.setFinishTitle(response.getFinishTitle());
        product.setFinishDescription(response.getFinishDescription());
        product.setInspirationalTitle(response.getInspirationalTitle());
        product.setInspirationalDescription(response.getInspirationalDescription());
        product.setShopTitle(response.getShopTitle());
        product.setShopDescription(response.getShopDescription());
        product.setMetaTitle(response.getMetaTitle());
        product.setMetaDescription(response.getMetaDescription());
        product.setSeoText(response.getSeoText());

        // Options
        product.setOptions(joinStrings(";", response.getOptions()));

        // Extra attributes
        product.setType(response.getType());

        // Children
        product.setImages(images);
        // Discounts come from the zipped discount mapping here, whereas the presentation-to-domain
        // path copies them straight across.
        product.setDiscounts(discounts);
        product.setSizes(sizes);

        // Parent
        Contact contact = new Contact();
        // The response's category fields become the Contact parent: category name as name,
        // category order as sort order, and category strapline as code.
        contact.setName(response.getCategoryName());
        contact.setSortOrder(response.getCategoryOrder());
        contact.setCode(response.getCategoryStrapline());
        product.setContact(contact);

        return product;
    }

    /**
     * Both arguments must be non-null; Objects.requireNonNull throws NullPointerException
     * otherwise, which fails the stream the call runs in. Items are added to the PrefixedJoiner in
     * list order, and its text is returned.
     */
    private String joinStrings(String separator, List<String> strings) {
        Objects.requireNonNull(separator);
        Objects.requireNonNull(strings);
        PrefixedJoiner joiner = new PrefixedJoiner(separator);
        for (String string : strings)
            joiner.add(string);
        return joiner.toString();
    }

    /**
     * Each constant contributes its name(), which is the text that splitFinishes parses back with
     * valueOf after upper-casing.
     */
    private String joinFinishes(String separator, List<ProductFinish> finishes) {
        Objects.requireNonNull(separator);
        Objects.requireNonNull(finishes);
        PrefixedJoiner joiner = new PrefixedJoiner(separator);
        for (ProductFinish option : finishes)
            joiner.add(option.name());
        return joiner.toString();
    }

    /**
     * Same as joinFinishes but for ProductOption; the caller passes a semicolon as the separator.
     */
    private String joinOptions(String separator, List<ProductOption> options) {
        Objects.requireNonNull(separator);
        Objects.requireNonNull(options);
        PrefixedJoiner joiner = new PrefixedJoiner(separator);
        for (ProductOption option : options)
            joiner.add(option.name());
        return joiner.toString();
    }

    /**
     * The separator is a regular expression for String.split; "," and ";" as used here match
     * literally. For "x,,y", the empty middle piece is skipped and valueOf receives "X" and "Y". A
     * piece that names no constant makes valueOf throw IllegalArgumentException. Null input yields
     * an empty list.
     */
    private List<ProductFinish> splitFinishes(String g, String finishes) {
        if (finishes == null) return new ArrayList<>();
        List<String> list = new ArrayList<>(Arrays.asList(finishes.split(g)));
        List<ProductFinish> results = new ArrayList<>();
        for (String string : list)
            if (string != null && !string.isEmpty())
                results.add(ProductFinish.valueOf(string.toUpperCase(Locale.ROOT)));
        return results;
    }

    /**
     * Mirrors splitFinishes for ProductOption; the caller splits on semicolons.
     */
    private List<ProductOption> splitOptions(String g, String options) {
        if (options == null) return new ArrayList<>();
        List<String> list = new ArrayList<>(Arrays.asList(options.split(g)));
        List<ProductOption> results = new ArrayList<>();
        for (String string : list)
            if (string != null && !string.isEmpty())
                results.add(ProductOption.valueOf(string.toUpperCase(Locale.ROOT)));
        return results;
    }

    // Presentation to Domain
    public ObservableTransformer<ProductDetails, Product> presentationTransformer() {
        // Entry point for the presentation-to-domain direction. Each ProductDetails maps to one
        // Product once all three zipped parts emit.
        return t -> mapPresentationObservable(t);
    }

    private ObservableSource<Product> mapPresentationObservable(Observable<ProductDetails> upstream) {
        return upstream
                .flatMap(new Function<ProductDetails, ObservableSource<Product>>() {
                    @Override
                    public ObservableSource<Product> apply(ProductDetails product) throws Exception {
                        return mapPresentationProduct(product);
                    }
                });
    }

    private ObservableSource<Product> mapPresentationProduct(ProductDetails product) {
        // Same zip shape as mapProduct: pricing, variants and canvases are mapped independently
        // and combined by buildDataProduct.
        return Observable.zip(
                Observable.just(product).flatMap(new Function<ProductDetails, ObservableSource<Contact>>() {
                    @Override
                    public ObservableSource apply(ProductDetails product) throws Exception {
                        return mapCustomization(product);
                    }
                }),
                Observable.just(product).flatMap(new Function<ProductDetails, ObservableSource<List>>() {
                    @Override
                    public ObservableSource apply(ProductDetails product) throws Exception {
                        return mapPresentationFinishes(product);
                    }
                }),
                Observable.just(product).flatMap(new Function<ProductDetails, ObservableSource<List>>() {
                    @Override
                    public ObservableSource apply(ProductDetails product) throws Exception {
                        return mapPresentationOptions(product);
                    }
                }),
                new Function3<Contact, List, List, Product>() {
                    @Override
                    public Product apply(Contact customization, List images,
                                         List sizes) throws Exception {
                        return buildDataProduct(product, customization, images, sizes);
                    }
                });
    }

    private ObservableSource mapCustomization(ProductDetails product) {
        // Null pricing becomes the Contact.EMPTY sentinel, so the zip still receives an item;
        // buildDataProduct turns it back into a null contact. Otherwise priceMapper converts the
        // pricing into a Contact.
        return product.getPricing() == null
                ? Observable.just(Contact.EMPTY)
                : Observable.just(product.getPricing())
                .compose(priceMapper.toContact());
    }

    private ObservableSource mapPresentationFinishes(ProductDetails product) {
        // Variants are mapped back to image models; a null list becomes an empty one.
        return product.getVariants() == null
                ? Observable.just(new ArrayList<>())
                : Observable.just(product.getVariants())
                .compose(detailMapper.viewsToModels());
    }

    private ObservableSource mapPresentationOptions(ProductDetails product) {
        // Canvases are mapped back through mediaMapper into the list stored as sizes.
        return product.getCanvases() == null
                ? Observable.just(new ArrayList<>())
                : Observable.just(product.getCanvases())
                .compose(mediaMapper.presentationListTransformer());
    }

    // Build the data model product
    private Product buildDataProduct(ProductDetails product, Contact customization,
                                     List images, List sizes) {
        // Reverses buildPresentationProduct. Fonts and finishes are joined with commas and options
        // with semicolons. defaultFinish is copied into frameColour as is, without the name-to-hex
        // step of the response path. The font, finish and option lists must be non-null, because
        // the join helpers reject null.
        Product dataProduct = new Product();
        dataProduct.setOrder(product.getOrder());
        dataProduct.setColourPatternDescription(product.getColourPatternDescription());
        dataProduct.setCustomisationTitle(product.getCustomisationTitle());

        dataProduct.setProductId(product.getProductId());
        dataProduct.setName(product.getTitle());
        dataProduct.setDescription(product.getDescription());
        dataProduct.setStrapline(product.getStrapline());
        dataProduct.setSlug(product.getSlug());
        dataProduct.setBase(product.isBase());
        dataProduct.setOrder(product.getOrder());

        dataProduct.setHasMount(product.hasMount());
        dataProduct.setHasFrame(product.isVisible());
        dataProduct.setHasWrap(product.hasWrap());
        dataProduct.setHasMessageTop(product.hasMessageTop());
        dataProduct.setHasMessageBottom(product.hasMessageBottom());
        dataProduct.setFormat(product.getFormat());
        dataProduct.setHasWrapColour(product.hasWrapColour());
        dataProduct.setHasWrapImage(product.getFeatured());

        dataProduct.setHasMountColour(product.hasMountColour());
        dataProduct.setHasMountPattern(product.hasMountPattern());
        dataProduct.setHasBorderColour(product.hasBorderColour());
        dataProduct.setHasBorderPattern(product.hasBorderPattern());
        dataProduct.setMessageTopFont(joinStrings(",", product.getMessageTopFont()));
        dataProduct.setMessageBottomFont(joinStrings(",", product.getMessageBottomFont()));
        dataProduct.setFrameColour(product.getDefaultFinish());
        dataProduct.setFinish(joinFinishes(",", product.getFinish()));
        dataProduct.setDelivery(product.getDelivery());

        dataProduct.setDescriptionTitle(product.getDescriptionTitle());
        dataProduct.setDetailTitle(product.getDetailTitle());
        dataProduct.setSizeTitle(product.getSizeTitle());
        dataProduct.setSizeDescription(product.getSizeDescription());
        dataProduct.setShippingTitle(product.getShippingTitle());
        dataProduct.setShippingDescription(product.getShippingDescription());
        dataProduct.setPackagingTitle(product.getPackagingTitle());
        dataProduct.setPackagingDescription(product.getPackagingDescription());
        dataProduct.setCustomisationTitle(product.getCustomisationTitle());
        dataProduct.setColourPatternTitle(product.getColourPatternTitle());
        dataProduct.setColourPatternDescription(product.getColourPatternDescription());
        dataProduct.setMessageTitle(product.getMessageTitle());
        dataProduct.setMessageDescription(product.getMessageDescription());
        dataProduct.setFinishTitle(product.getFinishTitle());
        dataProduct.setFinishDescription(product.getFinishDescription());
        dataProduct.setInspirationalTitle(product.getInspirationalTitle());
        dataProduct.setInspirationalDescription(product.getInspirationalDescription());
        dataProduct.setShopTitle(product.getShopTitle());
        dataProduct.setShopDescription(product.getShopDescription());
        dataProduct.setMetaTitle(product.getMetaTitle());
        dataProduct.setMetaDescription(product.getMetaDescription());
        dataProduct.setSeoText(product.getSeoText());

        // Finishing Options
        dataProduct.setOptions(joinOptions(";", product.getOptions()));

        dataProduct.setType(product.getType());
        // Discounts are copied straight from the details object, not run through discountMapper.
        dataProduct.setDiscounts(product.getDiscounts());
        dataProduct.setBundle(product.isBundle());

        // Constructed objects
        dataProduct.setContact(customization.equals(Contact.EMPTY) ? null : customization);
        // images and sizes are the lists produced from variants and canvases by the zipped
        // mappers.
        dataProduct.setImages(images);
        dataProduct.setSizes(sizes);

        return dataProduct;
    }

    /**
     * Unlike splitFinishes, empty pieces are kept and nothing is upper-cased: "a,,b" yields "a",
     * an empty string and "b". Null input gives an empty list.
     */
    private List<String> splitStrings(String g, String strings) {
        if (strings == null) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(strings.split(g)));
    }
}
