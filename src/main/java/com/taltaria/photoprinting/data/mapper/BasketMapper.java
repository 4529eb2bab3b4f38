/*
 * Converts a stream of data-layer FAQ pages into presentation FAQ page models, rebuilding the
 * page, category, section and item tree one level at a time. Each level has a transformer that
 * flatMaps its input into a small synchronous Observable, converts child lists with fromIterable,
 * flatMap and toList, and ends in a static build method that copies fields onto a new presentation
 * object. The page level joins the converted footer link and the converted category list with
 * combineLatest before building. Only basketTransformer is public and is applied with compose; the
 * class keeps no fields. A null footer or list anywhere in the tree makes Observable.just or
 * fromIterable throw NullPointerException, which ends the stream with an error.
 */
package com.taltaria.photoprinting.data.mapper;

import com.taltaria.photoprinting.data.faq.model.FaqCategory;
import com.taltaria.photoprinting.data.faq.model.FaqFooter;
import com.taltaria.photoprinting.data.faq.model.FaqItem;
import com.taltaria.photoprinting.data.faq.model.FaqPage;
import com.taltaria.photoprinting.data.faq.model.FaqSection;
import com.taltaria.photoprinting.presentation.model.faq.FaqLink;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

public class BasketMapper {
    /**
     * Runs the whole conversion once per emitted page; flatMap is needed because mapBasket returns
     * an Observable, not a finished model.
     */
    private ObservableSource transformBaskets(final Observable<FaqPage> upstream) {
        return upstream.flatMap(new Function<FaqPage, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(FaqPage faqPage) {
                return mapBasket(faqPage);
            }
        });
    }

    /**
     * A new transformer is built on each call; it captures only this mapper, so repeated calls
     * behave the same.
     */
    public ObservableTransformer<FaqPage, com.taltaria.photoprinting.presentation.model.faq.FaqPage> basketTransformer() {
        return new ObservableTransformer<FaqPage, com.taltaria.photoprinting.presentation.model.faq.FaqPage>() {
            @Override
            public ObservableSource apply(Observable<FaqPage> faqPageFlowable) {
                return transformBaskets(faqPageFlowable);
            }
        };
    }

    /**
     * combineLatest waits for one value from each side; both sides are Observable.just sources
     * that emit exactly once, so the combiner runs once and one page model is emitted. A null
     * footer or category list makes Observable.just throw here, and the enclosing flatMap turns
     * that into an error on the page stream.
     */
    private ObservableSource mapBasket(final FaqPage faqPage) {
        return Observable.combineLatest(
                Observable.just(faqPage.getFooter()).compose(infoTransformer()),
                Observable.just(faqPage.getCategories()).compose(itemsTransformer()),
                new BiFunction<FaqLink, List<com.taltaria.photoprinting.presentation.model.faq.FaqCategory>, com.taltaria.photoprinting.presentation.model.faq.FaqPage>() {
                    @Override
                    public com.taltaria.photoprinting.presentation.model.faq.FaqPage apply(FaqLink faqLink, List<com.taltaria.photoprinting.presentation.model.faq.FaqCategory> faqCategories) throws Exception {
                        return buildBasket(faqPage, faqLink, faqCategories);
                    }
                }
        );
    }

    /**
     * Only the title is read from the data page; the link and categories arrive already converted.
     */
    private static com.taltaria.photoprinting.presentation.model.faq.FaqPage buildBasket(
            final com.taltaria.photoprinting.data.faq.model.FaqPage faqPage,
            final FaqLink link,
            final List<com.taltaria.photoprinting.presentation.model.faq.FaqCategory> faqCategories
    ) {
        final com.taltaria.photoprinting.presentation.model.faq.FaqPage faqPageModel = new com.taltaria.photoprinting.presentation.model.faq.FaqPage();
        faqPageModel.setTitle(faqPage.getTitle());
        faqPageModel.setLink(link);
        faqPageModel.setCategories(faqCategories);

        return faqPageModel;
    }

    private ObservableTransformer<FaqFooter, FaqLink> infoTransformer() {
        return new ObservableTransformer<FaqFooter, FaqLink>() {
            @Override
            public ObservableSource apply(Observable<FaqFooter> faqFooterFlowable) {
                return transformInfos(faqFooterFlowable);
            }
        };
    }

    /**
     * Plain map is enough here because a footer has no child list to convert.
     */
    private static ObservableSource transformInfos(final Observable<FaqFooter> upstream) {
        return upstream.map(new Function<FaqFooter, FaqLink>() {
            @Override
            public FaqLink apply(com.taltaria.photoprinting.data.faq.model.FaqFooter faqFooter) {
                return mapInfo(faqFooter);
            }
        });
    }

    /**
     * The footer text becomes the link label and the footer link becomes its target; only these
     * two values are copied.
     */
    private static FaqLink mapInfo(final FaqFooter faqFooter) {
        final FaqLink faqLinkModel = new FaqLink();
        faqLinkModel.setLabel(faqFooter.getText());
        faqLinkModel.setTarget(faqFooter.getLink());

        return faqLinkModel;
    }

    private ObservableTransformer<List<com.taltaria.photoprinting.data.faq.model.FaqCategory>, List<com.taltaria.photoprinting.presentation.model.faq.FaqCategory>> itemsTransformer() {
        return new ObservableTransformer<List<FaqCategory>, List<com.taltaria.photoprinting.presentation.model.faq.FaqCategory>>() {
            @Override
            public ObservableSource apply(Observable<List<FaqCategory>> listFlowable) {
                return transformItemLists(listFlowable);
            }
        };
    }

    private ObservableSource transformItemLists(final Observable<List<FaqCategory>> upstream) {
        return upstream.flatMap(new Function<List<FaqCategory>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(List<FaqCategory> faqCategories) {
                return mapItemList(faqCategories);
            }
        });
    }

    /**
     * Each category goes through its own one-element Observable, and toList gathers the results
     * into one list emitted when the categories run out. An empty category list still yields an
     * empty list, so combineLatest in mapBasket still fires. Output order matches input order only
     * because every inner Observable completes synchronously; flatMap itself does not keep order,
     * so an asynchronous inner step could reorder the list.
     */
    private ObservableSource mapItemList(final List<FaqCategory> faqCategories) {
        return Observable.fromIterable(faqCategories).flatMap(new Function<FaqCategory, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(FaqCategory faqCategory) {
                return mapItem(faqCategory);
            }
        }).toList().toObservable();
    }

    /**
     * Wrapping the single category lets the same compose-based transformer pattern used at every
     * level apply here.
     */
    private ObservableSource mapItem(final FaqCategory faqCategory) {
        return Observable.just(faqCategory).compose(itemTransformer());
    }

    private ObservableTransformer<com.taltaria.photoprinting.data.faq.model.FaqCategory, com.taltaria.photoprinting.presentation.model.faq.FaqCategory> itemTransformer() {
        return new ObservableTransformer<com.taltaria.photoprinting.data.faq.model.FaqCategory, com.taltaria.photoprinting.presentation.model.faq.FaqCategory>() {
            @Override
            public ObservableSource apply(Observable<com.taltaria.photoprinting.data.faq.model.FaqCategory> faqCategoryFlowable) {
                return transformItems(faqCategoryFlowable);
            }
        };
    }

    /**
     * Returns a raw ObservableSource, so element types between stages are not checked at compile
     * time; each stage's output has to match the types its transformer declares.
     */
    private ObservableSource transformItems(final Observable<FaqCategory> upstream) {
        return upstream.flatMap(new Function<FaqCategory, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(FaqCategory faqCategory) {
                return mapItemEntry(faqCategory);
            }
        });
    }

    /**
     * Converts the category's sections first, then map pairs that converted list with the original
     * category captured from the parameter to build the result.
     */
    private ObservableSource mapItemEntry(final FaqCategory faqCategory) {
        return Observable.just(faqCategory.getSections())
                .compose(entriesTransformer())
                .map(new Function<List<com.taltaria.photoprinting.presentation.model.faq.FaqSection>, com.taltaria.photoprinting.presentation.model.faq.FaqCategory>() {
                    @Override
                    public com.taltaria.photoprinting.presentation.model.faq.FaqCategory apply(List<com.taltaria.photoprinting.presentation.model.faq.FaqSection> faqSections) {
                        return buildItem(faqCategory, faqSections);
                    }
                });
    }

    /**
     * Copies only the title from the data category; the sections come in already converted.
     */
    private static com.taltaria.photoprinting.presentation.model.faq.FaqCategory buildItem(final com.taltaria.photoprinting.data.faq.model.FaqCategory faqCategory, final List<com.taltaria.photoprinting.presentation.model.faq.FaqSection> faqSections) {
        final com.taltaria.photoprinting.presentation.model.faq.FaqCategory faqCategoryModel = new com.taltaria.photoprinting.presentation.model.faq.FaqCategory();
        faqCategoryModel.setTitle(faqCategory.getTitle());
        faqCategoryModel.setSections(faqSections);

        return faqCategoryModel;
    }

    private ObservableSource transformEntryLists(final Observable<List<com.taltaria.photoprinting.data.faq.model.FaqSection>> upstream) {
        return upstream.flatMap(new Function<List<FaqSection>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(List<FaqSection> faqSections) {
                return mapEntryList(faqSections);
            }
        });
    }

    private ObservableTransformer<List<com.taltaria.photoprinting.data.faq.model.FaqSection>, List<com.taltaria.photoprinting.presentation.model.faq.FaqSection>> entriesTransformer() {
        return new ObservableTransformer<List<com.taltaria.photoprinting.data.faq.model.FaqSection>, List<com.taltaria.photoprinting.presentation.model.faq.FaqSection>>() {
            @Override
            public ObservableSource apply(Observable<List<com.taltaria.photoprinting.data.faq.model.FaqSection>> listFlowable) {
                return transformEntryLists(listFlowable);
            }
        };
    }

    /**
     * Same gather-with-toList step as for categories, one level down; an empty section list gives
     * a category with an empty section list.
     */
    private ObservableSource mapEntryList(final List<com.taltaria.photoprinting.data.faq.model.FaqSection> faqEntries) {
        return Observable.fromIterable(faqEntries).flatMap(new Function<com.taltaria.photoprinting.data.faq.model.FaqSection, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(com.taltaria.photoprinting.data.faq.model.FaqSection faqSection) {
                return mapEntry(faqSection);
            }
        }).toList().toObservable();
    }

    private ObservableSource mapEntry(final com.taltaria.photoprinting.data.faq.model.FaqSection faqEntry) {
        return Observable.just(faqEntry).compose(entryTransformer());
    }

    private ObservableTransformer<com.taltaria.photoprinting.data.faq.model.FaqSection, com.taltaria.photoprinting.presentation.model.faq.FaqSection> entryTransformer() {
        return new ObservableTransformer<com.taltaria.photoprinting.data.faq.model.FaqSection, com.taltaria.photoprinting.presentation.model.faq.FaqSection>() {
            @Override
            public ObservableSource apply(Observable<com.taltaria.photoprinting.data.faq.model.FaqSection> faqEntryFlowable) {
                return transformEntries(faqEntryFlowable);
            }
        };
    }

    private ObservableSource transformEntries(final Observable<com.taltaria.photoprinting.data.faq.model.FaqSection> upstream) {
        return upstream.flatMap(new Function<com.taltaria.photoprinting.data.faq.model.FaqSection, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(com.taltaria.photoprinting.data.faq.model.FaqSection faqSection) {
                return mapEntryDetails(faqSection);
            }
        });
    }

    /**
     * Converts the section's items first, then builds the section from the original section and
     * the converted items.
     */
    private ObservableSource mapEntryDetails(final com.taltaria.photoprinting.data.faq.model.FaqSection faqSection) {
        return Observable.just(faqSection.getItems())
                .compose(imagesTransformer())
                .map(new Function<List<com.taltaria.photoprinting.presentation.model.faq.FaqItem>, com.taltaria.photoprinting.presentation.model.faq.FaqSection>() {
                    @Override
                    public com.taltaria.photoprinting.presentation.model.faq.FaqSection apply(List<com.taltaria.photoprinting.presentation.model.faq.FaqItem> faqImages) {
                        return buildEntry(faqSection, faqImages);
                    }
                });
    }

    /**
     * isLast sets highlighted and isFirst sets pinned. For example, a section with isFirst true
     * and isLast false becomes pinned but not highlighted.
     */
    private static com.taltaria.photoprinting.presentation.model.faq.FaqSection buildEntry(final com.taltaria.photoprinting.data.faq.model.FaqSection faqSection, final List<com.taltaria.photoprinting.presentation.model.faq.FaqItem> faqImages) {
        final com.taltaria.photoprinting.presentation.model.faq.FaqSection faqSectionModel = new com.taltaria.photoprinting.presentation.model.faq.FaqSection();
        faqSectionModel.setTitle(faqSection.getTitle());
        faqSectionModel.setItems(faqImages);
        faqSectionModel.setHighlighted(faqSection.isLast());
        faqSectionModel.setPinned(faqSection.isFirst());

        return faqSectionModel;
    }

    private ObservableSource transformImageLists(final Observable<List<FaqItem>> upstream) {
        return upstream.flatMap(new Function<List<FaqItem>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(List<FaqItem> faqImages) {
                return mapImageList(faqImages);
            }
        });
    }

    private ObservableTransformer<List<FaqItem>, List<com.taltaria.photoprinting.presentation.model.faq.FaqItem>> imagesTransformer() {
        return new ObservableTransformer<List<FaqItem>, List<com.taltaria.photoprinting.presentation.model.faq.FaqItem>>() {
            @Override
            public ObservableSource apply(Observable<List<FaqItem>> listFlowable) {
                return transformImageLists(listFlowable);
            }
        };
    }

    /**
     * Collects converted items into one list with toList; an empty item list still emits an empty
     * list, so its section is built rather than dropped.
     */
    private ObservableSource mapImageList(final List<FaqItem> faqImages) {
        return Observable.fromIterable(faqImages).flatMap(new Function<FaqItem, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(FaqItem faqImage) {
                return mapImage(faqImage);
            }
        }).toList().toObservable();
    }

    private ObservableSource mapImage(final FaqItem faqImage) {
        return Observable.just(faqImage).compose(imageTransformer());
    }

    /**
     * The innermost level uses map instead of flatMap because building an item needs no further
     * child conversion.
     */
    private static ObservableSource transformImages(final Observable<FaqItem> upstream) {
        return upstream.map(new Function<FaqItem, com.taltaria.photoprinting.presentation.model.faq.FaqItem>() {
            @Override
            public com.taltaria.photoprinting.presentation.model.faq.FaqItem apply(FaqItem faqImage) {
                return buildImage(faqImage);
            }
        });
    }

    private ObservableTransformer<FaqItem, com.taltaria.photoprinting.presentation.model.faq.FaqItem> imageTransformer() {
        return new ObservableTransformer<FaqItem, com.taltaria.photoprinting.presentation.model.faq.FaqItem>() {
            @Override
            public ObservableSource apply(Observable<FaqItem> faqImageFlowable) {
                return transformImages(faqImageFlowable);
            }
        };
    }

    /**
     * getNumber feeds position and isLast feeds read, while type and text are copied unchanged.
     * For example, an item with number 3 and isLast true becomes a model with position 3 and read
     * true.
     */
    private static com.taltaria.photoprinting.presentation.model.faq.FaqItem buildImage(final FaqItem faqImage) {
        final com.taltaria.photoprinting.presentation.model.faq.FaqItem faqImageModel = new com.taltaria.photoprinting.presentation.model.faq.FaqItem();
        faqImageModel.setType(faqImage.getType());
        faqImageModel.setText(faqImage.getText());
        faqImageModel.setPosition(faqImage.getNumber());
        faqImageModel.setRead(faqImage.isLast());

        return faqImageModel;
    }
}
