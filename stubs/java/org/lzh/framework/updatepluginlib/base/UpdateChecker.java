// Stand-in for the update plugin's checker: a(update) says whether the user is prompted.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateChecker {
    public abstract boolean a(Update update);
}
