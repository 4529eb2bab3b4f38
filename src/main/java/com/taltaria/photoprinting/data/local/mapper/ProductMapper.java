package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Config;
import com.taltaria.photoprinting.data.local.entity.Customer;
import com.taltaria.photoprinting.data.local.entity.ProductEntity;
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

/**
 * Builds Product domain objects from invoice and checkout records, and back again, by delegating
 * the nested parts to the injected mappers.
 */
public final class ProductMapper {
    private final PrintSizeMapper detailsMapper;
    private final PageEntityMapper pageMapper;
    private final PhotoOrderMapper settingsMapper;
    private final DiscountMapper optionsMapper;

    /**
     * The parameter order differs from the field order. ProductMapperFactory passes the arguments
     * in this constructor's order.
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

    public ObservableTransformer<List<Invoice>, List<Product>> productListTransformer() {
        return observable -> mapProductObservableList(observable);
    }

    /**
     * Each invoice goes through productTransformer, and toList emits one list once the source
     * completes. An empty list yields an empty result.
     */
    private ObservableSource mapProductList(List list) {
        return Observable.fromIterable(list).compose(productTransformer()).toList().toObservable();
    }

    private ObservableSource mapBundleObservable(Observable item) {
        return item.flatMap((Function<Invoice, ObservableSource>) productBundle -> mapProductBundle(productBundle));
    }

    public ObservableTransformer<Invoice, Product> productTransformer() {
        return observable -> mapBundleObservable(observable);
    }

    /**
     * zip emits only when all six sources have emitted. If any of them is empty or errors, no
     * Product is produced for this invoice.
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

    private ObservableSource mapProductEntity(ProductEntity item) {
        return Single.just(item).compose(productEntityTransformer()).toObservable();
    }

    /**
     * A null config yields Contact.DEFAULT instead of calling the contact transformer, for the
     * same null reason.
     */
    private ObservableSource mapProductImages(Invoice invoice) {
        return invoice.getConfig() == null ?
                Single.just(Contact.DEFAULT).toObservable() :
                Single.just(invoice.getConfig()).compose(detailsMapper.contactTransformer()).toObservable();
    }

    /**
     * This mutates and returns the Product built from the entity instead of creating a new one.
     * Customer fields set here overwrite any values already on it.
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
        return data.map((Function<ProductEntity, Product>) item -> toProductRecord(item));
    }

    public SingleTransformer<ProductEntity, Product> productEntityTransformer() {
        return single -> mapEntityToProductSingle(single);
    }

    /**
     * A null published flag becomes false. The other fields are copied as they are, nulls
     * included.
     */
    private static Product toProductRecord(ProductEntity item) {
        Product model = new Product();
        model.setProductId(item.getProductId());
        model.setProductName(item.getProductName());
        model.setSku(item.getSku());
        model.setVisible(item.getVisible());
        model.setCategory(item.getCategory());
        model.setBrand(item.getSubcategory());
        model.setEan(item.getEan());
        model.setSubcategory(item.getSubcategory());
        model.setSortOrder(item.getSortOrder());
        model.setMaterial(item.getMaterial());
        model.setFinish(item.getFinish());
        model.setColorCode(item.getColorCode());
        model.setShortDescription(item.getShortDescription());
        model.setCustomizable(item.isCustomizable());
        model.setTaxable(item.isTaxable());
        model.setInStock(item.isInStock());
        model.setFeatured(item.isFeatured());
        model.setSeoTitle(item.getSeoTitle());
        model.setPublished(item.getPublished() == null ? false : item.getPublished());
        return model;
    }

    /**
     * The product id is written to both the product and the customer row, which is what links the
     * two in the record.
     */
    private static Checkout productToRecord(Product item) {
        Checkout record = new Checkout();
        ProductEntity product = new ProductEntity();
        Customer customer = new Customer();
        product.setProductId(item.getId());
        customer.setProductId(item.getId());
        product.setShortDescription(item.getShortDescription());
        product.setProductName(item.getProductName());
        product.setSku(item.getSku());
        product.setEan(item.getEan());
        product.setSortOrder(item.getSortOrder());
        product.setSubcategory(item.getSubcategory());
        product.setVisible(item.getVisible());
        product.setProductType(item.getType());
        // A null format stores a null format code instead of dereferencing it.
        product.setFormatCode(item.getFormat() == null ? null : item.getFormat());
        product.setMaterial(item.getMaterial());
        product.setFinish(item.getFinish());
        product.setColorCode(item.getColorCode());
        product.setCustomizable(item.isCustomizable());
        product.setTaxable(item.isTaxable());
        product.setFeatured(item.isFeatured());
        product.setSeoTitle(item.getSeoTitle());
        product.setInStock(item.isInStock());
        product.setPublished(item.isPublished());
        customer.setAvatarUrl(item.getColourPatternDescription());
        customer.setLocale(item.getCustomisationTitle());
        customer.setNewsletterOptIn(item.hasMount());
        customer.setEmailVerified(item.hasWrap());
        customer.setPhoneVerified(item.hasMessageTop());
        customer.setEmail(item.getFormat());
        customer.setTermsAccepted(item.hasWrapColour());
        customer.setMarketingOptIn(item.hasWrapImage());
        customer.setActive(item.hasMountColour());
        customer.setDeleted(item.hasMountPattern());
        customer.setFirstName(item.getMessageTopFont());
        customer.setLastName(item.getMessageBottomFont());
        customer.setSeoTitle(item.getSeoTitle());
        customer.setStreet(item.getDelivery());
        customer.setHouseNumber(item.getDescriptionTitle());
        customer.setPostalCode(item.getDetailTitle());
        customer.setCity(item.getSizeTitle());
        customer.setRegion(item.getSizeDescription());
        customer.setCountryCode(item.getShippingTitle());
        customer.setCompanyName(item.getShippingDescription());
        customer.setVatNumber(item.getPackagingTitle());
        customer.setLanguage(item.getPackagingDescription());
        customer.setLocale(item.getCustomisationTitle());
        customer.setTimezone(item.getColourPatternTitle());
        customer.setAvatarUrl(item.getColourPatternDescription());
        customer.setBio(item.getMessageTitle());
        customer.setNickname(item.getMessageDescription());
        customer.setWebsiteUrl(item.getFinishTitle());
        customer.setFacebookId(item.getFinishDescription());
        customer.setTwitterHandle(item.getInspirationalTitle());
        customer.setInstagramHandle(item.getInspirationalDescription());
        customer.setReferralCode(item.getShopTitle());
        customer.setNotes(item.getShopDescription());
        customer.setLastLoginIp(item.getOptions());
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

    private static ObservableSource mapRecordObservable(Observable record) {
        return record.map((Function<Checkout, Product>) item -> recordToProduct(item));
    }

    public ObservableTransformer<Checkout, Product> recordToProductTransformer() {
        return observable -> mapRecordObservable(observable);
    }

    /**
     * The product and the customer are both dereferenced, so a checkout missing either one throws.
     * Only buildRecordObservable substitutes a default, and only for config.
     */
    private static Product recordToProduct(Checkout bundle) {
        Product domain = new Product();
        ProductEntity product = bundle.getCustomer();
        Customer customer = bundle.getBilling();
        domain.setProductId(product.getProductId());
        domain.setProductId(product.getProductId());
        domain.setProductName(product.getProductName());
        domain.setSku(product.getSku());
        domain.setEan(product.getEan());
        domain.setSortOrder(product.getSortOrder());
        domain.setSubcategory(product.getSubcategory());
        domain.setVisible(product.getVisible());
        domain.setType(product.getProductType());
        domain.setMaterial(product.getMaterial());
        domain.setFinish(product.getFinish());
        domain.setColorCode(product.getColorCode());
        domain.setCustomizable(product.isCustomizable());
        domain.setTaxable(product.isTaxable());
        domain.setShortDescription(product.getShortDescription());
        domain.setFeatured(product.isFeatured());
        domain.setInStock(product.isInStock());
        // A stored null published flag maps to false.
        domain.setPublished(product.getPublished() == null ? false : product.getPublished());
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
        domain.setSeoTitle(customer.getSeoTitle());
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
     * Each checkout is expanded through recordTransformer, and the results are collected with
     * toList.
     */
    private ObservableSource mapRecordList(List bundles) {
        return Observable.fromIterable(bundles).flatMap((Function<Checkout, ObservableSource>) item -> mapRecordDetails(item)).toList().toObservable();
    }

    private ObservableSource mapRecordDetails(Checkout bundle) {
        return Observable.just(bundle).compose(recordTransformer());
    }

    public ObservableTransformer<Checkout, Product> recordTransformer() {
        return observable -> mapRecordsObservable(observable);
    }

    private ObservableSource mapRecordsObservable(Observable record) {
        return record.flatMap((Function<Checkout, ObservableSource>) item -> buildRecordObservable(item));
    }

    /**
     * The four sources are zipped, so each nested list must emit once. A failure in any nested
     * mapper fails the whole record.
     */
    private ObservableSource buildRecordObservable(Checkout bundle) {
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
        return Observable.zip(ordersObservable, contactObservable, discountsObservable, pagesObservable,
                (domain, contact, discounts, pages) ->
                        buildProduct(bundle, (List) domain, (Contact) contact, (List) discounts, (List) pages));
    }

    private ObservableSource mapSettingsObservable(Config settings) {
        return Single.just(settings).compose(detailsMapper.contactTransformer()).toObservable();
    }

    /**
     * Fields are copied in a fixed sequence, so a customer setter that repeats a product setter,
     * such as setSeoTitle, ends up holding the customer's value.
     */
    private static Product buildProduct(Checkout bundle,
            List products, Contact contact, List lines, List addr) {
        Product domain = new Product();
        ProductEntity entity = bundle.getCustomer();
        Customer user = bundle.getBilling();
        domain.setProductId(entity.getProductId());
        domain.setProductId(entity.getProductId());
        domain.setProductName(entity.getProductName());
        domain.setSku(entity.getSku());
        domain.setEan(entity.getEan());
        domain.setSortOrder(entity.getSortOrder());
        domain.setSubcategory(entity.getSubcategory());
        domain.setVisible(entity.getVisible());
        domain.setType(entity.getProductType());
        domain.setCustomizable(entity.isCustomizable());
        domain.setTaxable(entity.isTaxable());
        domain.setShortDescription(entity.getShortDescription());
        domain.setMaterial(entity.getMaterial());
        domain.setFinish(entity.getFinish());
        domain.setColorCode(entity.getColorCode());
        domain.setFeatured(entity.isFeatured());
        domain.setSeoTitle(entity.getSeoTitle());
        domain.setInStock(entity.isInStock());
        // A null published flag is stored as false.
        domain.setPublished(entity.getPublished() == null ? false : entity.getPublished());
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
        domain.setSeoTitle(user.getSeoTitle());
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
