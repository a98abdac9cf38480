/*
 * Declares one permission name as a string constant inside a nested permission class.
 */
package com.valtevio.mxx;

public final class Manifest {
  public static final class permission {
    public static final String mxx="getui.permission.GetuiService.com.valtevio.mxx";
  }
}
