// Stand-in for AndPermission's PermissionListener (shrunk name f_2): granted or denied permissions for a request code.
package com.yanzhenjie.permission;

import java.util.List;

public interface f_2 {
    /** All asked permissions are granted. */
    void e(int requestCode, List<String> grantPermissions);

    /** Some asked permissions are denied. */
    void c(int requestCode, List<String> deniedPermissions);
}
