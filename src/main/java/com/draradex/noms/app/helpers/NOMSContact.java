package com.draradex.noms.app.helpers;

/**
 * One entry of the contact pickers and one party of a mail: the id of the record it comes from (0
 * for none), the name shown, its kind ("custom" for a plain address, "global" for the "Mail Me" /
 * "Mail Boss" entries, or the kind of record it comes from) and the e-mail address. It goes out as
 * JSON through its getters; display is what the pickers show.
 */
public class NOMSContact {

    private final long id;
    private final String name;
    private final String type;
    private final String email;

    public NOMSContact(long id, String name, String type, String email) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.email = email;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    /** "name <email>", or whichever of the two is set when they are the same or one is empty. */
    public String getDisplay() {
        String n = name == null ? "" : name.trim();
        String e = email == null ? "" : email.trim();
        if (n.isEmpty() || n.equals(e)) {
            return e;
        }
        if (e.isEmpty()) {
            return n;
        }
        return n + " <" + e + ">";
    }

    @Override
    public String toString() {
        return getDisplay();
    }
}
