/*
 * Holds the data part of an engine result, with snake_case fields that Gson fills from matching
 * JSON keys when OfflineASR parses ASRModel.
 */
package com.youdao.asr.command;

public class ASRDataModel {
    /**
     * OfflineASR treats is_final true with is_partial false as a finished segment and every other
     * combination as intermediate.
     */
    private boolean is_final;
    private boolean is_partial;
    private String binary_id;
    private String asr_result;

    public boolean isIs_final() {
        return is_final;
    }

    public void setIs_final(boolean is_final) {
        this.is_final = is_final;
    }

    public boolean isIs_partial() {
        return is_partial;
    }

    public void setIs_partial(boolean is_partial) {
        this.is_partial = is_partial;
    }

    public String getBinary_id() {
        return binary_id;
    }

    public void setBinary_id(String binary_id) {
        this.binary_id = binary_id;
    }

    public String getAsr_result() {
        return asr_result;
    }

    public void setAsr_result(String asr_result) {
        this.asr_result = asr_result;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes.
        return "ASRDataModel{" +
                "is_final=" + is_final +
                ", is_partial=" + is_partial +
                ", binary_id='" + binary_id + "'" +
                ", asr_result='" + asr_result + "'" +
                "}";
    }
}
