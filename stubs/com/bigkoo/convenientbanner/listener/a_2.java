/*
 * Stand-in: the banner library's item click listener under its obfuscated name.
 */
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
