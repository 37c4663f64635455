// Stand-in for the update plugin's config: the check url and the app's parts of the update flow.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;

public class UpdateConfig {
    private static final UpdateConfig GLOBAL = new UpdateConfig();

    String url;
    UpdateChecker checker;
    CheckNotifier notifier;
    FileChecker fileChecker;
    UpdateStrategy strategy;
    UpdateParser parser;

    public static UpdateConfig e() {
        return GLOBAL;
    }

    public UpdateConfig a(String url) { this.url = url; return this; }
    public UpdateConfig setUpdateChecker(UpdateChecker checker) { this.checker = checker; return this; }
    public UpdateConfig setCheckNotifier(CheckNotifier notifier) { this.notifier = notifier; return this; }
    public UpdateConfig setFileChecker(FileChecker fileChecker) { this.fileChecker = fileChecker; return this; }
    public UpdateConfig setUpdateStrategy(UpdateStrategy strategy) { this.strategy = strategy; return this; }
    public UpdateConfig setUpdateParser(UpdateParser parser) { this.parser = parser; return this; }
}
