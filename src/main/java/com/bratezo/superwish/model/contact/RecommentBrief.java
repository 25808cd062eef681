/*
 * Stored as a row of the recomment_brief table through ORMLite annotations, and also used as a
 * ContractBase response. Each field annotated with @DatabaseField maps to a column.
 */
package com.bratezo.superwish.model.contact;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "recomment_brief")
public class RecommentBrief extends ContractBase {
    /**
     * Generated id: the database assigns this key when a row is inserted.
     */
    @Expose
    @DatabaseField(generatedId = true)
    public int recomment_brief_id;
    @DatabaseField
    public int line_year;
    @DatabaseField
    public int yiben_line;
    @DatabaseField
    public int erben_line;
    @DatabaseField
    public int sanben_line;
    @DatabaseField
    public int expect_rank;
    @DatabaseField
    public int rank;
    @DatabaseField
    public int high_risk_possibility;
    @DatabaseField
    public int high_risk_count;
    @DatabaseField
    public int mid_risk_possibility;
    @DatabaseField
    public int mid_risk_count;
    @DatabaseField
    public int low_risk_possibility;
    @DatabaseField
    public int low_risk_count;
}
