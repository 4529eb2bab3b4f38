/*
 * Converts OrderPhoto domain objects into ProductItem presentation objects and back, one at a time
 * or as whole lists, through RxJava ObservableTransformers. Each item carries three optional
 * nested parts, which the three injected mappers convert in separate streams that are zipped with
 * the item itself. Because zip needs one value from every source, a missing part is replaced by an
 * EMPTY or INSTANCE sentinel and turned back into null when the result is assembled. The list
 * transformers expand a list, reuse the single-item transformer for each element and collect the
 * results with toList.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import java.util.List;

public class ProductMapper2 {

    /**
     * Used for the layout and cover parts, through presentationTransformer in one direction and
     * toSizeTransformer in the other.
     */
    private final ProductSizeMapper imageMapper;
    /**
     * Used for the product and preview parts, through productTransformer and
     * presentationTransformer.
     */
    private final ProductMapper labelMapper;
    /**
     * Used for the template and frame parts, through productItemTransformer and
     * presentationItemTransformer.
     */
    private final ProductSizeMapper2 languageMapper;

    /**
     * The parameter names differ from the fields they fill. The factory passes the mappers in this
     * same order.
     */
    public ProductMapper2(ProductSizeMapper productImageMapper, ProductMapper productLabelMapper, ProductSizeMapper2 productOptionMapper) {
        this.imageMapper = productImageMapper;
        this.labelMapper = productLabelMapper;
        this.languageMapper = productOptionMapper;
    }

    // region MODELS to VIEWS

    public io.reactivex.ObservableTransformer<List<com.taltaria.photoprinting.domain.model.OrderPhoto>, List<com.taltaria.photoprinting.presentation.model.ProductItem>> productListToViews() {
        return this::mapProductList;
    }

    private io.reactivex.ObservableSource mapProductList(io.reactivex.Observable src) {
        // One output list is produced for each list emitted upstream.
        return src.flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource>) this::productsToViewList);
    }

    private io.reactivex.ObservableSource productsToViewList(List models) {
        // An empty list gives an empty list, since toList emits whatever it collected when the
        // source completes.
        return io.reactivex.Observable.fromIterable(models).flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.domain.model.OrderPhoto, io.reactivex.ObservableSource>) this::productToViewSingle).toList().toObservable();
    }

    private io.reactivex.ObservableSource productToViewSingle(com.taltaria.photoprinting.domain.model.OrderPhoto src) {
        // Wrapping the single item and composing productToViewTransformer lets the list path and
        // the single path share one conversion.
        return io.reactivex.Observable.just(src).compose(this.productToViewTransformer());
    }

// endregion MODELS to VIEWS

    // region MODEL to VIEW

    public io.reactivex.ObservableTransformer<com.taltaria.photoprinting.domain.model.OrderPhoto, com.taltaria.photoprinting.presentation.model.ProductItem> productToViewTransformer() {
        return this::mapProductSingles;
    }

    private io.reactivex.ObservableSource mapProductSingles(io.reactivex.Observable src) {
        // flatMap replaces each emitted OrderPhoto with the zipped result built by productToView.
        return src.flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.domain.model.OrderPhoto, io.reactivex.ObservableSource>) this::productToView);
    }

    private io.reactivex.ObservableSource productToView(com.taltaria.photoprinting.domain.model.OrderPhoto model) {
        // zip emits only once all four sources have emitted, and it emits as many results as its
        // shortest source. Each source here emits once, so each OrderPhoto yields one ProductItem
        // as long as the delegate transformers emit one value. A delegate that completes without
        // emitting would drop the item from a list result.
        return io.reactivex.Observable.zip(
                io.reactivex.Observable.just(model),
                io.reactivex.Observable.just(model).flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.domain.model.OrderPhoto, io.reactivex.ObservableSource<com.taltaria.photoprinting.presentation.model.ProductDetails>>) this::mapSizeOption),
                io.reactivex.Observable.just(model).flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.domain.model.OrderPhoto, io.reactivex.ObservableSource<com.taltaria.photoprinting.presentation.model.CanvasSpec>>) this::mapPaperOption),
                io.reactivex.Observable.just(model).flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.domain.model.OrderPhoto, io.reactivex.ObservableSource<com.taltaria.photoprinting.presentation.model.ProductSize>>) this::mapFrameOption),
                ProductMapper2::combineProductView);
    }

    /**
     * A null product becomes the ProductDetails.EMPTY sentinel so zip still gets a value.
     * Otherwise labelMapper's productTransformer converts it.
     */
    private io.reactivex.ObservableSource mapSizeOption(com.taltaria.photoprinting.domain.model.OrderPhoto model) {
        return model.getProduct() == null
                ? io.reactivex.Observable.just(com.taltaria.photoprinting.presentation.model.ProductDetails.EMPTY)
                : io.reactivex.Observable.just(model.getProduct()).compose(this.labelMapper.productTransformer());
    }

    /**
     * A null template becomes CanvasSpec.EMPTY. Otherwise languageMapper's productItemTransformer
     * converts it.
     */
    private io.reactivex.ObservableSource mapPaperOption(com.taltaria.photoprinting.domain.model.OrderPhoto model) {
        return model.getTemplate() == null
                ? io.reactivex.Observable.just(com.taltaria.photoprinting.presentation.model.CanvasSpec.EMPTY)
                : io.reactivex.Observable.just(model.getTemplate()).compose(this.languageMapper.productItemTransformer());
    }

    /**
     * A null layout becomes ProductSize.INSTANCE. Otherwise imageMapper's SingleTransformer
     * converts it, and the result is turned back into an Observable so zip can take it.
     */
    private io.reactivex.ObservableSource mapFrameOption(com.taltaria.photoprinting.domain.model.OrderPhoto model) {
        return model.getLayout() == null
                ? io.reactivex.Observable.just(com.taltaria.photoprinting.presentation.model.ProductSize.INSTANCE)
                : io.reactivex.Single.just(model.getLayout()).compose(this.imageMapper.presentationTransformer()).toObservable();
    }

    /**
     * Copies each scalar field of the OrderPhoto into a ProductItem setter, pairing fields by
     * position rather than by name. For example, width goes to quantity, height to copies,
     * quantity to index, background to notes and stickerPath to background. combineProduct undoes
     * the same pairs, so any field added or moved here must be mirrored there.
     */
    private static com.taltaria.photoprinting.presentation.model.ProductItem combineProductView(
            com.taltaria.photoprinting.domain.model.OrderPhoto product,
            com.taltaria.photoprinting.presentation.model.ProductDetails size,
            com.taltaria.photoprinting.presentation.model.CanvasSpec paper,
            com.taltaria.photoprinting.presentation.model.ProductSize frame) {

        com.taltaria.photoprinting.presentation.model.ProductItem productView = new com.taltaria.photoprinting.presentation.model.ProductItem();
        productView.setItemId(product.getPhotoId());
        productView.setProductId(product.getOrderId());
        productView.setSku(product.getFileName());
        productView.setName(product.getMimeType());
        productView.setColor(product.getChecksum());
        productView.setSize(product.getThumbnailUrl());
        productView.setImageUrl(product.getPreviewUrl());
        productView.setQuantity(product.getWidth());
        productView.setCopies(product.getHeight());
        productView.setSourceType(product.getSourceType());
        productView.setPageCount(product.getSortOrder());
        productView.setCaption(product.getLayoutName());
        productView.setTimestamp(product.getCreatedAt());
        productView.setNotes(product.getBackground());
        productView.setLayout(product.getTextOverlay());
        productView.setBackground(product.getStickerPath());
        productView.setFont(product.getFontName());
        productView.setIndex(product.getQuantity());
        productView.setTextColor(product.getColorProfile());
        productView.setExtra(product.getExifDate());
        productView.setGlossy(product.isCropped());
        productView.setFinish(product.getFinish());
        productView.setDescription(product.getTint());
        productView.setBarcode(product.getVignette());
        productView.setDoubleSided(product.isFlipped());
        productView.setShipping(product.getFilterName());
        productView.setBilling(product.getBorderColor());
        productView.setNotice(product.getCaption());
        productView.setWidthMm(product.getScaleX());
        productView.setHeightMm(product.getScaleY());
        productView.setBleed(product.getOffsetX());
        productView.setMargin(product.getOffsetY());
        productView.setDpi(product.getRotation());
        productView.setScale(product.getZoom());
        productView.setLabel(product.getLocalPath());
        productView.setPrice(product.getSourceId());
        productView.setCurrency(product.getRemoteUrl());
        // Each converted part is compared with its sentinel through equals, and a sentinel becomes
        // null again. An OrderPhoto with a null product, template or layout therefore gives a
        // ProductItem with a null preview, frame or cover.
        productView.setPreview(size.equals(com.taltaria.photoprinting.presentation.model.ProductDetails.EMPTY) ? null : size);
        productView.setFrame(paper.equals(com.taltaria.photoprinting.presentation.model.CanvasSpec.EMPTY) ? null : paper);
        productView.setCover(frame.equals(com.taltaria.photoprinting.presentation.model.ProductSize.INSTANCE) ? null : frame);

        return productView;
    }

// endregion MODEL to VIEW

    // region VIEW to MODEL

    public io.reactivex.ObservableTransformer<com.taltaria.photoprinting.presentation.model.ProductItem, com.taltaria.photoprinting.domain.model.OrderPhoto> viewToProductTransformer() {
        // Reverse counterpart of productToViewTransformer; flatMap replaces each ProductItem with
        // the OrderPhoto built by viewToProduct.
        return this::mapViewSingles;
    }

    private io.reactivex.ObservableSource mapViewSingles(io.reactivex.Observable src) {
        return src.flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.presentation.model.ProductItem, io.reactivex.ObservableSource>) this::viewToProduct);
    }

    private io.reactivex.ObservableSource viewToProduct(com.taltaria.photoprinting.presentation.model.ProductItem view) {
        // Same zip scheme as productToView: the view plus its three converted parts, each source
        // emitting one value, combined by combineProduct.
        return io.reactivex.Observable.zip(
                io.reactivex.Observable.just(view),
                io.reactivex.Observable.just(view).flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.presentation.model.ProductItem, io.reactivex.ObservableSource<com.taltaria.photoprinting.domain.model.Product>>) this::mapViewSizeOption),
                io.reactivex.Observable.just(view).flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.presentation.model.ProductItem, io.reactivex.ObservableSource<com.taltaria.photoprinting.domain.model.Finish>>) this::mapViewPaperOption),
                io.reactivex.Observable.just(view).flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.presentation.model.ProductItem, io.reactivex.ObservableSource<com.taltaria.photoprinting.domain.model.Finish2>>) this::mapViewFrameOption),
                ProductMapper2::combineProduct);
    }

    /**
     * A null preview becomes Product.EMPTY. Otherwise labelMapper's presentationTransformer
     * converts it back.
     */
    private io.reactivex.ObservableSource mapViewSizeOption(com.taltaria.photoprinting.presentation.model.ProductItem view) {
        return view.getPreview() == null
                ? io.reactivex.Observable.just(com.taltaria.photoprinting.domain.model.Product.EMPTY)
                : io.reactivex.Observable.just(view.getPreview()).compose(this.labelMapper.presentationTransformer());
    }

    /**
     * A null frame becomes Finish.EMPTY. Otherwise languageMapper's presentationItemTransformer
     * converts it.
     */
    private io.reactivex.ObservableSource mapViewPaperOption(com.taltaria.photoprinting.presentation.model.ProductItem view) {
        return view.getFrame() == null
                ? io.reactivex.Observable.just(com.taltaria.photoprinting.domain.model.Finish.EMPTY)
                : io.reactivex.Observable.just(view.getFrame()).compose(this.languageMapper.presentationItemTransformer());
    }

    /**
     * A null cover becomes Finish2.EMPTY. Otherwise frameViewToModel converts it.
     */
    private io.reactivex.ObservableSource mapViewFrameOption(com.taltaria.photoprinting.presentation.model.ProductItem view) {
        return view.getCover() == null
                ? io.reactivex.Observable.just(com.taltaria.photoprinting.domain.model.Finish2.EMPTY)
                : io.reactivex.Observable.just(view.getCover()).flatMap(this::frameViewToModel);
    }

    private io.reactivex.ObservableSource frameViewToModel(com.taltaria.photoprinting.presentation.model.ProductSize src) {
        // toSizeTransformer works on a Single, so the cover is wrapped in Single.just and
        // converted back to an Observable for the zip.
        return io.reactivex.Single.just(src).compose(this.imageMapper.toSizeTransformer()).toObservable();
    }

    /**
     * Reverses combineProductView pair for pair. For example, a view with quantity 4 and index 2
     * gives an OrderPhoto with width 4 and quantity 2, so a round trip returns the original scalar
     * values.
     */
    private static com.taltaria.photoprinting.domain.model.OrderPhoto combineProduct(
            com.taltaria.photoprinting.presentation.model.ProductItem view,
            com.taltaria.photoprinting.domain.model.Product product,
            com.taltaria.photoprinting.domain.model.Finish finish,
            com.taltaria.photoprinting.domain.model.Finish2 finish2) {

        com.taltaria.photoprinting.domain.model.OrderPhoto source = new com.taltaria.photoprinting.domain.model.OrderPhoto();
        source.setPhotoId(view.getItemId());
        source.setOrderId(view.getProductId());
        source.setFileName(view.getSku());
        source.setMimeType(view.getName());
        source.setQuantity(view.getIndex());
        source.setChecksum(view.getColor());
        source.setThumbnailUrl(view.getSize());
        source.setPreviewUrl(view.getImageUrl());
        source.setWidth(view.getQuantity());
        source.setHeight( view.getCopies());
        source.setSourceType(view.getSourceType());
        source.setSortOrder(view.getPageCount());
        source.setLayoutName(view.getCaption());
        source.setBackground(view.getNotes());
        source.setTextOverlay(view.getLayout());
        source.setStickerPath(view.getBackground());
        source.setFontName(view.getFont());
        source.setColorProfile(view.getTextColor());
        source.setExifDate(view.getExtra());
        source.setCropped(view.isGlossy());
        source.setCreatedAt(view.getTimestamp());
        source.setFinish(view.getFinish());
        source.setTint(view.getDescription());
        source.setVignette(view.getBarcode());
        source.setFlipped(view.isDoubleSided());
        source.setFilterName(view.getShipping());
        source.setBorderColor(view.getBilling());
        source.setCaption(view.getNotice());
        source.setScaleX(view.getWidthMm());
        source.setScaleY(view.getHeightMm());
        source.setOffsetX(view.getBleed());
        source.setOffsetY(view.getMargin());
        source.setRotation(view.getDpi());
        source.setZoom(view.getScale());
        source.setLocalPath(view.getLabel());
        source.setSourceId(view.getPrice());
        source.setRemoteUrl(view.getCurrency());
        // Sentinels from the three map functions are turned back into null, so parts absent before
        // conversion stay absent after a round trip.
        source.setProduct(product.equals(com.taltaria.photoprinting.domain.model.Product.EMPTY) ? null : product);
        source.setTemplate(finish.equals(com.taltaria.photoprinting.domain.model.Finish.EMPTY) ? null : finish);
        source.setLayout(finish2.equals(com.taltaria.photoprinting.domain.model.Finish2.EMPTY) ? null : finish2);

        return source;
    }

// endregion VIEW to MODEL

    // region VIEWS to MODELS

    public io.reactivex.ObservableTransformer<List<com.taltaria.photoprinting.presentation.model.ProductItem>, List<com.taltaria.photoprinting.domain.model.OrderPhoto>> viewsToProductsTransformer() {
        return this::mapViewListFlow;
    }

    private io.reactivex.ObservableSource mapViewListFlow(io.reactivex.Observable src) {
        // One output list is produced for each list emitted upstream.
        return src.flatMap((io.reactivex.functions.Function<List, io.reactivex.ObservableSource>) this::viewsToProducts);
    }

    private io.reactivex.ObservableSource viewsToProducts(List views) {
        // An empty list of views gives an empty list of OrderPhotos, since toList emits whatever
        // it collected on completion.
        return io.reactivex.Observable.fromIterable(views).flatMap((io.reactivex.functions.Function<com.taltaria.photoprinting.presentation.model.ProductItem, io.reactivex.ObservableSource>) this::viewToProductSingle).toList().toObservable();
    }

    private io.reactivex.ObservableSource viewToProductSingle(com.taltaria.photoprinting.presentation.model.ProductItem src) {
        // Reuses the single-item transformer so list and single conversions share one code path.
        return io.reactivex.Observable.just(src).compose(this.viewToProductTransformer());
    }

// endregion VIEWS to MODELS

}
