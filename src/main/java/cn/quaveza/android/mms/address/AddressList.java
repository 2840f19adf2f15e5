package cn.quaveza.android.mms.address;

import java.util.ArrayList;

/**
 * The addresses of an address line (numbers separated by ',' or ';').
 */
public final class AddressList extends ArrayList<AddressParser> {
    public static AddressList parse(String addresses) {
        AddressList list = new AddressList();
        if (addresses != null) {
            for (String a : addresses.split("[,;]")) {
                if (a.trim().length() > 0) list.add(new AddressParser(a.trim()));
            }
        }
        return list;
    }
}
