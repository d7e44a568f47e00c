/*
 * Mutable holder of a count and three strings, each starting empty.
 */
package com.branomex.util;

final class ItemInfo {
    public int count = 0;
    public String title = "";
    public String link = "";
    public String description = "";

}
