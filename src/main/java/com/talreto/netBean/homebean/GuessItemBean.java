/*
 * A plain mutable holder for one guess item: two sides (A and B, each with a name and a URL),
 * several time strings, status and type codes, a join count and a list of nested result options.
 * Every field has a getter and a setter with no logic, so values keep whatever form the caller
 * set. Unset String and list fields stay null, and int fields stay 0.
 */
package com.talreto.netBean.homebean;

import java.util.List;

public class GuessItemBean {

    private String content;
    /**
     * The open, close, event start and event end times are kept as raw strings; nothing here
     * parses or compares them, so their order is not enforced.
     */
    private String guessOpenTime;
    private String guessCloseTime;
    private String title;
    /**
     * A count of its own, separate from the joinCount of each ResultArrBean; nothing here sums
     * them or keeps them in step.
     */
    private int joinCount;
    private String guessCode;
    private String gameAName;
    private String gameAUrl;
    private String gameBName;
    private String gameBUrl;
    private String eventStartTime;
    private String eventEntTime;
    private String guessTypeDesc;
    /**
     * An int, not a boolean; this class gives its values no meaning, and it is 0 until set.
     */
    private int isHot;
    private String guessStatus;
    private int id;
    private String guessType;
    /**
     * Null until setResultArr is called, so getResultArr can return null and callers must check
     * before iterating.
     */
    private List<ResultArrBean> resultArr;

    public String getGameBName() {
        return gameBName;
    }

    public void setGameBName(String gameBName) {
        this.gameBName = gameBName;
    }

    public String getGuessType() {
        return guessType;
    }

    public void setGuessType(String guessType) {
        this.guessType = guessType;
    }

    public String getEventEntTime() {
        return eventEntTime;
    }

    public void setEventEntTime(String eventEntTime) {
        this.eventEntTime = eventEntTime;
    }

    public String getGameBUrl() {
        return gameBUrl;
    }

    public void setGameBUrl(String gameBUrl) {
        this.gameBUrl = gameBUrl;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public String getEventStartTime() {
        return eventStartTime;
    }

    public void setEventStartTime(String eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public String getGameAName() {
        return gameAName;
    }

    public void setGameAName(String gameAName) {
        this.gameAName = gameAName;
    }

    public String getGuessStatus() {
        return guessStatus;
    }

    public void setGuessStatus(String guessStatus) {
        this.guessStatus = guessStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGuessOpenTime() {
        return guessOpenTime;
    }

    public void setGuessOpenTime(String guessOpenTime) {
        this.guessOpenTime = guessOpenTime;
    }

    public String getGuessCloseTime() {
        return guessCloseTime;
    }

    public void setGuessCloseTime(String guessCloseTime) {
        this.guessCloseTime = guessCloseTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public String getGuessCode() {
        return guessCode;
    }

    public void setGuessCode(String guessCode) {
        this.guessCode = guessCode;
    }

    public String getGameAUrl() {
        return gameAUrl;
    }

    public void setGameAUrl(String gameAUrl) {
        this.gameAUrl = gameAUrl;
    }

    public String getGuessTypeDesc() {
        return guessTypeDesc;
    }

    public void setGuessTypeDesc(String guessTypeDesc) {
        this.guessTypeDesc = guessTypeDesc;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it or removing from it changes this
     * bean.
     */
    public List<ResultArrBean> getResultArr() {
        return resultArr;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setResultArr(List<ResultArrBean> resultArr) {
        this.resultArr = resultArr;
    }

    /**
     * Nested holder for one result option of the guess, with plain getters and setters only; being
     * static, it can be created without a GuessItemBean instance.
     */
    public static class ResultArrBean {

        private String name;
        /**
         * Stored as a double, so a decimal value set here may not be held exactly.
         */
        private double beiLv;
        private int id;
        /**
         * Only stored; nothing here sorts resultArr by it, so any ordering is up to the caller.
         */
        private int showOrder;
        private String result;
        private int joinCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShowOrder() {
            return showOrder;
        }

        public void setShowOrder(int showOrder) {
            this.showOrder = showOrder;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getBeiLv() {
            return beiLv;
        }

        public void setBeiLv(double beiLv) {
            this.beiLv = beiLv;
        }
    }
}
