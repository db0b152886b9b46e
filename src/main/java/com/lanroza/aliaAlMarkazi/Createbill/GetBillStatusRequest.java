/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanroza.aliaAlMarkazi.Createbill;

public class GetBillStatusRequest {
}
