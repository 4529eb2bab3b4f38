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
        domain.setAvatarUrl(userEntity.getAvatarUrl());
        domain.setLocale(userEntity.getLocale());
        domain.setNewsletterOptIn(userEntity.isNewsletterOptIn());
        domain.setEmailVerified(userEntity.isEmailVerified());
        domain.setPhoneVerified(userEntity.isPhoneVerified());
        domain.setEmail(userEntity.getEmail());
        domain.setTermsAccepted(userEntity.isTermsAccepted());
        domain.setMarketingOptIn(userEntity.isMarketingOptIn());
        domain.setActive(userEntity.isActive());
        domain.setDeleted(userEntity.isDeleted());
        domain.setFirstName(userEntity.getFirstName());
        domain.setLastName(userEntity.getLastName());
        domain.setStreet(userEntity.getStreet());
        domain.setHouseNumber(userEntity.getHouseNumber());
        domain.setPostalCode(userEntity.getPostalCode());
        domain.setCity(userEntity.getCity());
        domain.setRegion(userEntity.getRegion());
        domain.setCountryCode(userEntity.getCountryCode());
        domain.setCompanyName(userEntity.getCompanyName());
        domain.setVatNumber(userEntity.getVatNumber());
        domain.setLanguage(userEntity.getLanguage());
        domain.setLocale(userEntity.getLocale());
        domain.setTimezone(userEntity.getTimezone());
        domain.setAvatarUrl(userEntity.getAvatarUrl());
        domain.setBio(userEntity.getBio());
        domain.setNickname(userEntity.getNickname());
        domain.setWebsiteUrl(userEntity.getWebsiteUrl());
        domain.setFacebookId(userEntity.getFacebookId());
        domain.setTwitterHandle(userEntity.getTwitterHandle());
        domain.setInstagramHandle(userEntity.getInstagramHandle());
        domain.setReferralCode(userEntity.getReferralCode());
        domain.setNotes(userEntity.getNotes());
        domain.setLastLoginIp(userEntity.getLastLoginIp());
        domain.setContact(contact);
        domain.setAddresses(pages);
        domain.setItems(groups);
        domain.setLines(discounts);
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
        product.setProductId(item.getProductId());
        customer.setProductId(item.getProductId());
        product.setShortDescription(item.getShortDescription());
        product.setProductName(item.getProductName());
        product.setSku(item.getSku());
        product.setEan(item.getEan());
        product.setSortOrder(item.getSortOrder());
        product.setSubcategory(item.getSubcategory());
        product.setVisible(item.getVisible());
        product.setProductType(item.getProductType());
        // A null format stores a null format code instead of dereferencing it.
        product.setFormatCode(item.getFormat() == null ? null : item.getFormat().getCode());
        product.setMaterial(item.getMaterial());
        product.setFinish(item.getFinish());
        product.setColorCode(item.getColorCode());
        product.setCustomizable(item.isCustomizable());
        product.setTaxable(item.isTaxable());
        product.setFeatured(item.isFeatured());
        product.setSeoTitle(item.getSeoTitle());
        product.setInStock(item.isInStock());
        product.setPublished(item.isPublished());
        customer.setAvatarUrl(item.getAvatarUrl());
        customer.setLocale(item.getLocale());
        customer.setNewsletterOptIn(item.isNewsletterOptIn());
        customer.setEmailVerified(item.isEmailVerified());
        customer.setPhoneVerified(item.isPhoneVerified());
        customer.setEmail(item.getEmail());
        customer.setTermsAccepted(item.isTermsAccepted());
        customer.setMarketingOptIn(item.isMarketingOptIn());
        customer.setActive(item.isActive());
        customer.setDeleted(item.isDeleted());
        customer.setFirstName(item.getFirstName());
        customer.setLastName(item.getLastName());
        customer.setSeoTitle(item.getSeoTitle());
        customer.setStreet(item.getStreet());
        customer.setHouseNumber(item.getHouseNumber());
        customer.setPostalCode(item.getPostalCode());
        customer.setCity(item.getCity());
        customer.setRegion(item.getRegion());
        customer.setCountryCode(item.getCountryCode());
        customer.setCompanyName(item.getCompanyName());
        customer.setVatNumber(item.getVatNumber());
        customer.setLanguage(item.getLanguage());
        customer.setLocale(item.getLocale());
        customer.setTimezone(item.getTimezone());
        customer.setAvatarUrl(item.getAvatarUrl());
        customer.setBio(item.getBio());
        customer.setNickname(item.getNickname());
        customer.setWebsiteUrl(item.getWebsiteUrl());
        customer.setFacebookId(item.getFacebookId());
        customer.setTwitterHandle(item.getTwitterHandle());
        customer.setInstagramHandle(item.getInstagramHandle());
        customer.setReferralCode(item.getReferralCode());
        customer.setNotes(item.getNotes());
        customer.setLastLoginIp(item.getLastLoginIp());
        record.setProduct(product);
        record.setCustomer(customer);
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
        ProductEntity product = bundle.getProduct();
        Customer customer = bundle.getCustomer();
        domain.setProductId(product.getProductId());
        domain.setProductId(product.getProductId());
        domain.setProductName(product.getProductName());
        domain.setSku(product.getSku());
        domain.setEan(product.getEan());
        domain.setSortOrder(product.getSortOrder());
        domain.setSubcategory(product.getSubcategory());
        domain.setVisible(product.getVisible());
        domain.setProductType(product.getProductType());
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
        domain.setAvatarUrl(customer.getAvatarUrl());
        domain.setLocale(customer.getLocale());
        domain.setNewsletterOptIn(customer.isNewsletterOptIn());
        domain.setEmailVerified(customer.isEmailVerified());
        domain.setPhoneVerified(customer.isPhoneVerified());
        domain.setEmail(customer.getEmail());
        domain.setTermsAccepted(customer.isTermsAccepted());
        domain.setMarketingOptIn(customer.isMarketingOptIn());
        domain.setActive(customer.isActive());
        domain.setDeleted(customer.isDeleted());
        domain.setFirstName(customer.getFirstName());
        domain.setLastName(customer.getLastName());
        domain.setSeoTitle(customer.getSeoTitle());
        domain.setStreet(customer.getStreet());
        domain.setHouseNumber(customer.getHouseNumber());
        domain.setPostalCode(customer.getPostalCode());
        domain.setCity(customer.getCity());
        domain.setRegion(customer.getRegion());
        domain.setCountryCode(customer.getCountryCode());
        domain.setCompanyName(customer.getCompanyName());
        domain.setVatNumber(customer.getVatNumber());
        domain.setLanguage(customer.getLanguage());
        domain.setLocale(customer.getLocale());
        domain.setTimezone(customer.getTimezone());
        domain.setAvatarUrl(customer.getAvatarUrl());
        domain.setBio(customer.getBio());
        domain.setNickname(customer.getNickname());
        domain.setWebsiteUrl(customer.getWebsiteUrl());
        domain.setFacebookId(customer.getFacebookId());
        domain.setTwitterHandle(customer.getTwitterHandle());
        domain.setInstagramHandle(customer.getInstagramHandle());
        domain.setReferralCode(customer.getReferralCode());
        domain.setNotes(customer.getNotes());
        domain.setLastLoginIp(customer.getLastLoginIp());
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
        ProductEntity entity = bundle.getProduct();
        Customer user = bundle.getCustomer();
        domain.setProductId(entity.getProductId());
        domain.setProductId(entity.getProductId());
        domain.setProductName(entity.getProductName());
        domain.setSku(entity.getSku());
        domain.setEan(entity.getEan());
        domain.setSortOrder(entity.getSortOrder());
        domain.setSubcategory(entity.getSubcategory());
        domain.setVisible(entity.getVisible());
        domain.setProductType(entity.getProductType());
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
        domain.setAvatarUrl(user.getAvatarUrl());
        domain.setLocale(user.getLocale());
        domain.setNewsletterOptIn(user.isNewsletterOptIn());
        domain.setEmailVerified(user.isEmailVerified());
        domain.setPhoneVerified(user.isPhoneVerified());
        domain.setEmail(user.getEmail());
        domain.setTermsAccepted(user.isTermsAccepted());
        domain.setMarketingOptIn(user.isMarketingOptIn());
        domain.setActive(user.isActive());
        domain.setDeleted(user.isDeleted());
        domain.setFirstName(user.getFirstName());
        domain.setLastName(user.getLastName());
        domain.setSeoTitle(user.getSeoTitle());
        domain.setStreet(user.getStreet());
        domain.setHouseNumber(user.getHouseNumber());
        domain.setPostalCode(user.getPostalCode());
        domain.setCity(user.getCity());
        domain.setRegion(user.getRegion());
        domain.setCountryCode(user.getCountryCode());
        domain.setCompanyName(user.getCompanyName());
        domain.setVatNumber(user.getVatNumber());
        domain.setLanguage(user.getLanguage());
        domain.setLocale(user.getLocale());
        domain.setTimezone(user.getTimezone());
        domain.setAvatarUrl(user.getAvatarUrl());
        domain.setBio(user.getBio());
        domain.setNickname(user.getNickname());
        domain.setWebsiteUrl(user.getWebsiteUrl());
        domain.setFacebookId(user.getFacebookId());
        domain.setTwitterHandle(user.getTwitterHandle());
        domain.setInstagramHandle(user.getInstagramHandle());
        domain.setReferralCode(user.getReferralCode());
        domain.setNotes(user.getNotes());
        domain.setLastLoginIp(user.getLastLoginIp());
        domain.setContact(contact);
        domain.setLines(lines);
        domain.setAddresses(addr);
        domain.setItems(products);
        return domain;
    }
}
