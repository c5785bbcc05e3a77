// Stand-in for the Baidu location SDK's nearby place (a device service, not served by any registry):
// one place of stubs/libs/baidu-places.json near the fix.
package com.baidu.location;

public final class Poi {
    private final String name;
    private final String addr;

    Poi(String name, String addr) {
        this.name = name;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}
