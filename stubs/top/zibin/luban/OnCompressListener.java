// Stand-in for zibin Luban's OnCompressListener: told of the start, of each resulting file and of errors.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
