package com.solrovia.discover.interlocution.questions.model;

import org.json.JSONObject;

//问题标签(包含id和name字段)
public class Tag {
    //标签名称
    public String tagName;
    //标签Id
    public long tagId;

    /**
     * Reads id and name; the name is also the label the list shows. A missing tagid gives 0, and
     * null input changes nothing.
     */
    public void parse(JSONObject jsonObject) throws Exception {
        if (jsonObject != null) {
            tagId = jsonObject.optLong("tagid");
            tagName = jsonObject.optString("tagname");
            label = tagName;
        }
    }

    private String label;


    public Tag(){

    }
    public Tag(String label){
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
