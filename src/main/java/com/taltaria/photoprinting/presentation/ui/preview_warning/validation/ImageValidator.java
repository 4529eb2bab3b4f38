/*
 * Checks the images chosen for a print product and collects the ones that cannot be used, each
 * paired with a kind of problem. validateAll runs a fixed chain of checks on each image and stops
 * at the first one that fails, so an image is flagged at most once. validateItem wraps a single
 * image in a list and reuses validateAll. The file checks open the path and read its first two
 * bytes, while the size and resolution checks look only at fields of the item and the chosen
 * canvas. The results come back as two parallel lists, one of images and one of WarningType
 * ordinals, matched by index.
 */
package com.taltaria.photoprinting.presentation.ui.preview_warning.validation;

import android.util.Pair;

import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.ui.preview_warning.constants.WarningType;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageValidator {
    public static Pair<ArrayList<ProductItem>, ArrayList<Integer>> validateItem(ProductDetails product,
                                                                                CanvasSpec size,
                                                                                ProductItem image) {
        ArrayList<ProductItem> images = new ArrayList<>();
        images.add(image);
        return validateAll(product, size, images);
    }

    public static Pair<ArrayList<ProductItem>, ArrayList<Integer>> validateAll(ProductDetails product,
                                                                               CanvasSpec size,
                                                                               ArrayList<ProductItem> images) {
        final ArrayList<ProductItem> problem = new ArrayList<>();
        final ArrayList<Integer> issueType = new ArrayList<>();

        // Order matters: a missing file is reported before its format is checked, so the format
        // checks never see an unreadable path, and LOW_RESOLUTION comes last, so it needs no
        // continue.
        for (ProductItem img : images) {
            // Skip images loaded from a previous order
            if (img.getSourceType() == ImageSourceType.LOADED_FROM_PREV_ORDER) {
                continue;
            }

            if (isMissing(img)) {
                problem.add(img);
                issueType.add(WarningType.MISSED.ordinal());
                continue;
            }

            if (isInvalidFormat(img)) {
                problem.add(img);
                issueType.add(WarningType.INVALID_FORMAT.ordinal());
                continue;
            }

            if (isTooLarge(img)) {
                problem.add(img);
                issueType.add(WarningType.TO_LARGE.ordinal());
                continue;
            }

            if (hasZeroSize(img)) {
                problem.add(img);
                issueType.add(WarningType.SIZE_0X0.ordinal());
                continue;
            }

            if (isBelowMinResolution(product, size, img)) {
                problem.add(img);
                issueType.add(WarningType.LOW_RESOLUTION.ordinal());
            }
        }

        return new Pair<>(problem, issueType);
    }

    public static boolean isBelowMinResolution(ProductDetails product, CanvasSpec size,
                                               ProductItem img) {
        // minPix is the larger of the two canvas scales, so scaleX 1200 and scaleY 1800 give 1800.
        // An item whose label equals combineIds, such as "7_42", is never low; otherwise quantity
        // 2000 with copies 1500 fails because 1500 < 1800.
        double minPix = Math.max(size.getScaleX(), size.getScaleY());
        String productSizeId = combineIds(product, size);

        return (img.getLabel() == null ||
                !img.getLabel().equals(productSizeId)) &&
                (img.getQuantity() < minPix || img.getCopies() < minPix);
    }

    public static boolean hasZeroSize(ProductItem img) {
        // Either value at zero or below counts, so a 0 by 500 item is flagged here and never
        // reaches the resolution check.
        return img.getQuantity() <= 0 || img.getCopies() <= 0;
    }

    public static boolean isTooLarge(ProductItem img) {
        // The limit is inclusive, so exactly 40,000,000 already counts as too large.
        return img.getTimestamp() >= 40_000_000;
    }

    public static boolean isInvalidFormat(ProductItem img) {
        return !isPng(img.getImageUrl()) && !isJpeg(img.getImageUrl(), img.getTimestamp());
    }

    // A file counts as missing when its first bytes cannot be read
    public static boolean isMissing(ProductItem img)  {
        // Only an exception counts as missing; an empty file reads -1 without throwing, so it
        // passes this check.
        if(img.getImageUrl() == null) return true;

        File f = new File(img.getImageUrl());

        try (FileInputStream inputStream = new FileInputStream(f)) {
            inputStream.read(new byte[2], 0, 2);
        }catch (Exception e){
            return true;
        }
        return false;
    }

    public static String combineIds(ProductDetails product, CanvasSpec size) {
        // Joins productId, an underscore and recordId, so product 7 with record 42 gives "7_42",
        // the form that isBelowMinResolution compares labels against.
        return product.getProductId() + "_" + size.getRecordId();
    }

    public static boolean isPng(String filePath)  {

        File f = new File(filePath);

        try (FileInputStream inputStream = new FileInputStream(f)) {
            byte[] buffer = new byte[2];
            inputStream.read(buffer, 0, 2);
            // First two bytes of the PNG signature
            BigInteger magic = new BigInteger("89504e470d0a1a0a", 16);
            // toByteArray puts a zero sign byte in front because the top bit of the first byte is
            // set, so copying from index 1 to 3 yields the first two signature bytes.
            byte[] sign = Arrays.copyOfRange(magic.toByteArray(), 1, 3);

            if(Arrays.equals(buffer, sign))
                return true;
        }catch (Exception e){
            return false;
        }
        return false;
    }

    public static boolean isJpeg(String path, long size){
        File f = new File(path);

        try (FileInputStream inputStream = new FileInputStream(f)) {
            byte[] buffer = new byte[2];
            inputStream.read(buffer, 0, 2);

            // JPEG files start with 0xFF 0xD8
            if( ((int)(buffer[0] & 0xFF)) == 0xFF && ((int)(buffer[1] & 0xFF)) == 0xD8)
                return true;
        }catch (Exception e){
            return false;
        }
        return false;
    }
}
