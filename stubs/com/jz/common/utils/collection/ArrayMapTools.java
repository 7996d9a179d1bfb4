// Stand-in for the maker's common library (com.jz.common.utils), which no registry serves.
package com.jz.common.utils.collection;

import java.util.Collection;
import java.util.Map;

public class ArrayMapTools {

    public static boolean isEmpty(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return null == map || map.isEmpty();
    }
}
