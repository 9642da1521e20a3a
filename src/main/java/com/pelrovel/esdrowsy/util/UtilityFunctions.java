/*
 * Provides the keyword test that matches item names on whole-word boundaries.
 */
package com.pelrovel.esdrowsy.util;

public class UtilityFunctions {

    public static boolean checkItem(String item, String check) {
        try {
            // Only the first occurrence is examined, so "stea_tea" fails for "tea" because its
            // first hit follows 's'.
            int i = item.indexOf(check);
            boolean start = false, end = false;
            if (i == -1) return false;
    
            // Check character before potential activator
            if (i == 0) {
                start = true;
            } 
            else if (item.charAt(i-1) == '_' || item.charAt(i-1) == ' ') {
                start = true;
            }
    
            // Check character after potential activator
            if (i + check.length() == item.length()) {
                end = true;
            }
            else if (item.charAt(i + check.length()) == '_' || item.charAt(i + check.length()) == ' ') {
                end = true;
            }
    
            if (!start || !end) return false;
    
            return true;
        }
        catch (Exception e) {
            // Any exception, such as a null item string, counts as no match.
            return false;
        }
        
    }
    
}
