/*
 * Turns an occasion-list network response into a flat list of labels, then turns label lists into
 * presentation image items. The response's data is a map from occasion name to a list of
 * id-to-path maps. transformResponse maps each response to one List<Label> with one label per
 * id/path pair. transformItems takes each emitted label list and streams its elements through
 * itemConverter. It then gathers them back into one List<ImageItem>. The class holds no fields, so
 * both transformers can be reused on any number of streams.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.OccasionListResponse;
import com.taltaria.photoprinting.domain.model.Label;
import com.taltaria.photoprinting.presentation.model.ImageItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OccasionListMapper {

  public OccasionListMapper() {
  }

  /**
   * Meant for compose: each response the upstream emits becomes exactly one label list downstream,
   * in the same order.
   */
  public ObservableTransformer<OccasionListResponse, List<Label>> transformResponse() {
    return new ObservableTransformer<OccasionListResponse, List<Label>>() {
      @Override public ObservableSource<List<Label>> apply(final Observable<OccasionListResponse> observable) {
        return mapResponse(observable);
      }
    };
  }

  /**
   * Flattens the occasion to image id/path maps into one label per image.
   */
  private static Observable<List<Label>> mapResponse(final Observable<OccasionListResponse> observable) {
    return observable.map(new Function<OccasionListResponse, List<Label>>() {
        @Override public List<Label> apply(final OccasionListResponse response) {
            final List<Label> occasions = new ArrayList<>();

            // Label order follows the iteration order of the data map and of each inner map. An
            // occasion with an empty image list adds nothing. For example, {"birthday": [{"12":
            // "a.jpg", "13": "b.jpg"}]} yields two labels, ids 12 and 13, both labelled
            // "birthday".
            for (final Map.Entry<String, ArrayList<HashMap<String, String>>> occasionSet : response.getData().entrySet()) {
                final String occasion = occasionSet.getKey();
                final List<HashMap<String, String>> images = occasionSet.getValue();

                for (final HashMap<String, String> imageInfoMap : images) {
                    for (final Map.Entry<String, String> imageInfoSet : imageInfoMap.entrySet()) {
                        final String id = imageInfoSet.getKey();
                        final String path = imageInfoSet.getValue();

                        final Label label = new Label();
                        // A key that is not a decimal number makes Long.valueOf throw
                        // NumberFormatException. RxJava's map turns that into an onError for the
                        // whole stream, so no partial list is emitted.
                        label.setImageId(Long.valueOf(id));
                        label.setPath(path);
                        label.setLabel(occasion);

                        occasions.add(label);
                    }
                }
            }
            return occasions;
        }
    });
  }

  /**
   * Each emitted label list produces one image item list of the same length and order.
   */
  public ObservableTransformer<List<Label>, List<ImageItem>> transformItems() {
    return new ObservableTransformer<List<Label>, List<ImageItem>>() {
      @Override public ObservableSource<List<ImageItem>> apply(final Observable<List<Label>> observable) {
        return OccasionListMapper.this.flatMapItems(observable);
      }
    };
  }

  private Observable<List<ImageItem>> flatMapItems(final Observable<List<Label>> observable) {
    // The inner source built by convertItems emits a single list and completes, so every upstream
    // list maps to one downstream list.
    return observable.flatMap(new Function<List<Label>, ObservableSource<List<ImageItem>>>() {
      @Override public ObservableSource<List<ImageItem>> apply(
          final List<Label> source) {
        return OccasionListMapper.this.convertItems(source);
      }
    });
  }

  private ObservableSource<List<ImageItem>> convertItems(final List<Label> source) {
    // toList waits for the per-item stream to complete, then emits everything as one list. An
    // empty label list yields an empty item list, not an empty stream.
    return Observable.fromIterable(source)
        .compose(this.itemConverter())
        .toList()
        .toObservable();
  }

  /**
   * Wraps mapItems so the per-element conversion can be applied with compose inside convertItems.
   */
  private ObservableTransformer<Label, ImageItem> itemConverter() {
    return new ObservableTransformer<Label, ImageItem>() {
      @Override public ObservableSource<ImageItem> apply(final Observable<Label> upstream) {
        return mapItems(upstream);
      }
    };
  }

  private static Observable<ImageItem> mapItems(final Observable<Label> upstream) {
    return upstream.map(new Function<Label, ImageItem>() {
      @Override public ImageItem apply(final Label occasion) {
        return convertItem(occasion);
      }
    });
  }

  /**
   * Converts a domain label into a presentation image item.
   */
  private static ImageItem convertItem(final Label cacheOccasion) {
    // Copies only path, label and image id. Anything else on ImageItem keeps its default.
    final ImageItem imageItem = new ImageItem();
    imageItem.setPath(cacheOccasion.getPath());
    imageItem.setLabel(cacheOccasion.getLabel());
    imageItem.setImageId(cacheOccasion.getImageId());
    return imageItem;
  }
}
