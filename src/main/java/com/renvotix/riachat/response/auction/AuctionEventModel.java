package com.renvotix.riachat.response.auction;

/**
 * Text of an auction message (types 30, 32, 33): the offered price and the buyer's comment.
 */
public class AuctionEventModel {
    public String price;
    public String comment;
    public String currency;
}
