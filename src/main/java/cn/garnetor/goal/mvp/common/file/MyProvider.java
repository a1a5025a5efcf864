/*
 * Subclasses FileProvider without changes, so it inherits all FileProvider behaviour as is.
 */
package cn.garnetor.goal.mvp.common.file;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {


}
