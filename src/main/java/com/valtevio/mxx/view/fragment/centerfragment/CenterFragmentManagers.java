/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.valtevio.mxx.view.fragment.centerfragment;

public class CenterFragmentManagers {
}
