/*
 * Converts a stream of terms and privacy pages into LegalContent models using the same
 * nested-transformer pattern as the FAQ mapper. Each page's item list is converted item by item
 * into LegalItem objects, collected with toList and wrapped in a new LegalContent. Only
 * recordTransformer is public and is applied with compose on an Observable of TermsPrivacyPage;
 * the class keeps no fields. A null item list makes Observable.just or fromIterable throw
 * NullPointerException, which ends the stream with an error.
 */
package com.taltaria.photoprinting.data.mapper;

import com.taltaria.photoprinting.data.terms.model.TermsPrivacyItem;
import com.taltaria.photoprinting.data.terms.model.TermsPrivacyPage;
import com.taltaria.photoprinting.presentation.model.legal.LegalContent;
import com.taltaria.photoprinting.presentation.model.legal.LegalItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.List;

public class RecordMapper {
    /**
     * flatMap is needed because mapRecord returns an Observable; each emitted page produces one
     * LegalContent.
     */
    private ObservableSource transformRecords(final Observable<TermsPrivacyPage> upstream) {
        return upstream.flatMap(new Function<TermsPrivacyPage, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(TermsPrivacyPage termsPrivacyPage) {
                return mapRecord(termsPrivacyPage);
            }
        });
    }

    /**
     * A new transformer is created on each call; it captures only this mapper, so any instance
     * gives the same result.
     */
    public ObservableTransformer<TermsPrivacyPage, LegalContent> recordTransformer() {
        return new ObservableTransformer<TermsPrivacyPage, LegalContent>() {
            @Override
            public ObservableSource apply(Observable<TermsPrivacyPage> termsPrivacyPageFlowable) {
                return transformRecords(termsPrivacyPageFlowable);
            }
        };
    }

    /**
     * Only the page's item list is read; buildRecord receives nothing else from the page, so the
     * result holds just the converted items.
     */
    private ObservableSource mapRecord(final TermsPrivacyPage termsPrivacyPage) {
        return Observable.just(termsPrivacyPage.getItems())
                .compose(blockListTransformer())
                .map(new Function<List<LegalItem>, LegalContent>() {
                    @Override
                    public LegalContent apply(List<LegalItem> legalItems) {
                        return buildRecord(legalItems);
                    }
                });
    }

    private static LegalContent buildRecord(final List<LegalItem> legalItems) {
        final LegalContent legalContentModel = new LegalContent();
        legalContentModel.setItems(legalItems);

        return legalContentModel;
    }

    private ObservableSource transformBlockLists(final Observable<List<TermsPrivacyItem>> upstream) {
        return upstream.flatMap(new Function<List<TermsPrivacyItem>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(List<TermsPrivacyItem> termsPrivacyItems) {
                return mapBlockList(termsPrivacyItems);
            }
        });
    }

    private ObservableTransformer<List<TermsPrivacyItem>, List<LegalItem>> blockListTransformer() {
        return new ObservableTransformer<List<TermsPrivacyItem>, List<LegalItem>>() {
            @Override
            public ObservableSource apply(Observable<List<TermsPrivacyItem>> listFlowable) {
                return transformBlockLists(listFlowable);
            }
        };
    }

    /**
     * toList emits the whole converted list once the items run out, and an empty item list gives a
     * LegalContent with an empty list. Order matches the input only because each inner Observable
     * completes synchronously; flatMap does not otherwise keep order.
     */
    private ObservableSource mapBlockList(final List<TermsPrivacyItem> termsPrivacyItems) {
        return Observable.fromIterable(termsPrivacyItems)
                .flatMap(new Function<TermsPrivacyItem, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(TermsPrivacyItem termsPrivacyItem) {
                        return mapBlockItem(termsPrivacyItem);
                    }
                })
                .toList()
                .toObservable();
    }

    private ObservableSource mapBlockItem(final TermsPrivacyItem termsPrivacyItem) {
        return Observable.just(termsPrivacyItem).compose(blockItemTransformer());
    }

    private ObservableTransformer<TermsPrivacyItem, LegalItem> blockItemTransformer() {
        return new ObservableTransformer<TermsPrivacyItem, LegalItem>() {
            @Override
            public ObservableSource apply(Observable<TermsPrivacyItem> termsPrivacyItemFlowable) {
                return transformBlockItems(termsPrivacyItemFlowable);
            }
        };
    }

    /**
     * Plain map suffices because a legal item has no children to convert.
     */
    private static ObservableSource transformBlockItems(final Observable<TermsPrivacyItem> upstream) {
        return upstream.map(new Function<TermsPrivacyItem, LegalItem>() {
            @Override
            public LegalItem apply(TermsPrivacyItem termsPrivacyItem) {
                return buildBlockItem(termsPrivacyItem);
            }
        });
    }

    /**
     * The item's text becomes the title and its link becomes the body, so the body carries the
     * link value rather than the text; type is copied unchanged.
     */
    private static LegalItem buildBlockItem(final TermsPrivacyItem termsPrivacyItem) {
        final LegalItem legalItemModel = new LegalItem();
        legalItemModel.setType(termsPrivacyItem.getType());
        legalItemModel.setTitle(termsPrivacyItem.getText());
        legalItemModel.setBody(termsPrivacyItem.getLink());

        return legalItemModel;
    }
}
