/*
 * Compares dotted numeric version strings part by part.
 */
package com.zq.civil_servant.utils;

public class VersionUtils {

    /**
     * 按点分数字比较版本号：a 新返回 1，相同返回 0，a 旧返回 -1（缺少的部分按 0 算）
     */
    public static int compareVersion(String a, String b) {
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        // For 1.10 vs 1.9 the first parts are equal, then 10 > 9 gives 1. For 1.2 vs 1.2.0 the
        // missing part counts as 0, giving 0. A part that is not a number throws
        // NumberFormatException.
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int x = i < partsA.length ? Integer.parseInt(partsA[i].trim()) : 0;
            int y = i < partsB.length ? Integer.parseInt(partsB[i].trim()) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }
}
