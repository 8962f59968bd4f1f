/*
 * Declares an empty public class with no fields or methods.
 */
package cc.mirifen.tmall.poll;

public class TaobaoClientPoll {
}
