/*
 * Holds one guess entry: two sides with names and image URLs, start, end, open and close times,
 * status and type strings, counters, and a list of possible results as nested TZBean objects. Each
 * getter returns its field and each setter replaces it, with no checks or conversion. Two public
 * fields, isover and position, have no getters or setters and are read and written directly.
 */
package com.talreto.netBean.homebean;

import java.util.List;

public class JCBean {

    /**
     * Starts false and has no accessor, so callers change it by direct field access.
     */
    public boolean isover=false;

    /**
     * Flags such as isWin, isSettle and guessStatus are kept as strings, so they must be compared
     * as string values, not as booleans.
     */
    private String isWin;
    private String isSettle;
    /**
     * Bet and win amounts are strings here; parse them before doing sums.
     */
    private String betsNum;
    private String winNum;
    private String guessTypeDesc;
    private String gameAUrl;
    /**
     * Counters held as int default to 0 when never set.
     */
    private int joinCount;
    /**
     * All the time fields are plain strings with no parsing, so any date logic is left to the
     * caller.
     */
    private String eventEntTime;
    private String guessOpenTime;
    private String title;
    private String gameAName;
    private String content;
    private String guessType;
    private String guessCloseTime;
    private String guessStatus;
    private String gameBName;
    private String eventStartTime;
    private int id;
    private String gameBUrl;
    private String guessCode;
    /**
     * isHot is a flag kept as an int rather than a boolean.
     */
    private int isHot;
    /**
     * Stays null until setResultArr is called, so code that loops over it must check for null.
     */
    private List<TZBean> resultArr;

    /**
     * Starts at -1, so code that stores a zero-based index here can tell an unset value from index
     * 0.
     */
    public int position=-1;
    public String getIsWin() {
        return isWin;
    }

    public void setIsWin(String isWin) {
        this.isWin = isWin;
    }

    public String getIsSettle() {
        return isSettle;
    }

    public void setIsSettle(String isSettle) {
        this.isSettle = isSettle;
    }

    public String getBetsNum() {
        return betsNum;
    }

    public void setBetsNum(String betsNum) {
        this.betsNum = betsNum;
    }

    public String getWinNum() {
        return winNum;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }

    public String getGuessTypeDesc() {
        return guessTypeDesc;
    }

    public void setGuessTypeDesc(String guessTypeDesc) {
        this.guessTypeDesc = guessTypeDesc;
    }

    public String getGameAUrl() {
        return gameAUrl;
    }

    public void setGameAUrl(String gameAUrl) {
        this.gameAUrl = gameAUrl;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public String getEventEntTime() {
        return eventEntTime;
    }

    public void setEventEntTime(String eventEntTime) {
        this.eventEntTime = eventEntTime;
    }

    public String getGuessOpenTime() {
        return guessOpenTime;
    }

    public void setGuessOpenTime(String guessOpenTime) {
        this.guessOpenTime = guessOpenTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGameAName() {
        return gameAName;
    }

    public void setGameAName(String gameAName) {
        this.gameAName = gameAName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGuessType() {
        return guessType;
    }

    public void setGuessType(String guessType) {
        this.guessType = guessType;
    }

    public String getGuessCloseTime() {
        return guessCloseTime;
    }

    public void setGuessCloseTime(String guessCloseTime) {
        this.guessCloseTime = guessCloseTime;
    }

    public String getGuessStatus() {
        return guessStatus;
    }

    public void setGuessStatus(String guessStatus) {
        this.guessStatus = guessStatus;
    }

    public String getGameBName() {
        return gameBName;
    }

    public void setGameBName(String gameBName) {
        this.gameBName = gameBName;
    }

    public String getEventStartTime() {
        return eventStartTime;
    }

    public void setEventStartTime(String eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGameBUrl() {
        return gameBUrl;
    }

    public void setGameBUrl(String gameBUrl) {
        this.gameBUrl = gameBUrl;
    }

    public String getGuessCode() {
        return guessCode;
    }

    public void setGuessCode(String guessCode) {
        this.guessCode = guessCode;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean's list.
     */
    public List<TZBean> getResultArr() {
        return resultArr;
    }

    public void setResultArr(List<TZBean> resultArr) {
        this.resultArr = resultArr;
    }

    /**
     * One result option of a guess: an id, a name, result text, a double beiLv, its own joinCount
     * and a showOrder int; like the outer class, it only stores values.
     */
    public static class TZBean {
        private int id;
        private String name;
        private String result;
        private double beiLv;
        private int joinCount;
        /**
         * showOrder is stored, but nothing here sorts by it; a caller that needs the options in
         * order must sort them itself.
         */
        private int showOrder;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public double getBeiLv() {
            return beiLv;
        }

        public void setBeiLv(double beiLv) {
            this.beiLv = beiLv;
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

        public int getShowOrder() {
            return showOrder;
        }

        public void setShowOrder(int showOrder) {
            this.showOrder = showOrder;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
