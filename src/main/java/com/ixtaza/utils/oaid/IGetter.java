package com.ixtaza.utils.oaid;

import androidx.annotation.NonNull;

public interface IGetter {

    void onOAIDGetComplete(@NonNull String oaid);

    void onOAIDGetError(@NonNull Exception e);
}
