/*
 * Returns true from each of its three UpdateStrategy overrides, and a(Update) ignores the Update
 * it is given.
 */
package com.ixtaza.update;

import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

public class UpdateStrategyByUser extends UpdateStrategy {
    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean a(Update update) {
        return true;
    }

    @Override
    public boolean b() {
        return true;
    }
}
