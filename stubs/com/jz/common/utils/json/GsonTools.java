// Stand-in for the maker's common library (com.jz.common.utils), which no registry serves.
package com.jz.common.utils.json;

import com.google.gson.Gson;

public class GsonTools {

    public static final Gson gson = new Gson();
}
