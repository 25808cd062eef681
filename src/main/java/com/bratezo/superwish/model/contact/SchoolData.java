/*
 * Response with school names, which getSchools returns as is.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

public class SchoolData extends ContractBase {
    public List<String> school_name;

    public SchoolData() {

    }

    public List<String> getSchools() {
        return school_name;
    }
}
