// Stand-in for the host's reader: reads XMLEncoder's XML.
package com.taltevex.clientmanager.store;

import java.beans.XMLDecoder;
import java.io.InputStream;

public class XMLInputStream extends XMLDecoder {
    public XMLInputStream(InputStream in, Object plugins) { super(in, plugins); }
}
