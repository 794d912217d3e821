/*
 * Holds one page of detail records: a list of Data entries, a total count and a flag saying
 * whether another page follows. Plain getters and setters move each value in and out. The nested
 * Data class holds one record of six fields, so the outer bean only groups records and paging
 * values.
 */
package com.valtator.speakfreely.ui.bean;

import java.util.List;

public final class InterpretDetailBean {

    /**
     * Defaults to false, so a fresh instance reports no further page until setHasNext(true) is
     * called.
     */
    private boolean hasNext;
    /**
     * Null until setList is called; getList hands back the same reference it was given.
     */
    private List<Data> list;
    private int total;

    public final boolean getHasNext() {
        return this.hasNext;
    }

    public final List<Data> getList() {
        return this.list;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(List<Data> list) {
        this.list = list;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record; unset String fields stay null and the two int fields stay 0.
     */
    public static final class Data {

        private String content;
        private String fromLan;
        private int id;
        private int meetingId;
        private String toLan;
        private String transText;

        public final String getContent() {
            return this.content;
        }

        public final String getFromLan() {
            return this.fromLan;
        }

        public final int getId() {
            return this.id;
        }

        public final int getMeetingId() {
            return this.meetingId;
        }

        public final String getToLan() {
            return this.toLan;
        }

        public final String getTransText() {
            return this.transText;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setFromLan(String fromLan) {
            this.fromLan = fromLan;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setMeetingId(int meetingId) {
            this.meetingId = meetingId;
        }

        public final void setToLan(String toLan) {
            this.toLan = toLan;
        }

        public final void setTransText(String transText) {
            this.transText = transText;
        }
    }

}
