/*
 * Holds one page of history entries, each an id and a title, along with a total and a next-page
 * flag, all through plain getters and setters.
 */
package com.valtator.speakfreely.ui.bean;

import java.util.List;

public final class InterpretHisBean {

    /**
     * Starts true, unlike the detail bean, so a fresh instance reports another page until
     * setHasNext(false) is called.
     */
    private boolean hasNext = true;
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

    public static final class Data {

        /**
         * A long here, while the detail record ids are int.
         */
        private long id;
        private String title;

        public final long getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

}
