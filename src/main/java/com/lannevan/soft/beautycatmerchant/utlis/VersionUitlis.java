/*
 * Compares dotted version strings part by part as integers.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

/**
 * 版本号比较: 按 "." 分段逐段比较数字, 缺少的段按 0 算 (1.2 与 1.2.0 相同)
 */
public class VersionUitlis {

    /**
     * @return 1: version1 较新; -1: version2 较新; 0: 相同
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            // Example: "1.10" against "1.9" compares 10 with 9 and returns 1, unlike a plain
            // string compare. A non-numeric part makes parseInt throw NumberFormatException.
            int part1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int part2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (part1 != part2) {
                return part1 > part2 ? 1 : -1;
            }
        }
        return 0;
    }
}
