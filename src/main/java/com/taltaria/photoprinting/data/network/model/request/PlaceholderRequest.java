/*
 * An empty request type with no fields or methods.
 */
package com.taltaria.photoprinting.data.network.model.request;

public class PlaceholderRequest {
}
