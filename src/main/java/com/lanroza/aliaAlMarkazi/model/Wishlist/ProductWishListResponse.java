/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanroza.aliaAlMarkazi.model.Wishlist;

public class ProductWishListResponse {
}
