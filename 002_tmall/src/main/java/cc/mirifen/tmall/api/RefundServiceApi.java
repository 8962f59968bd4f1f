/*
 * Exposes a single refund endpoint, /tmall/getJSRefund, which binds the request body to a
 * JobTmallEntity and returns a Message.
 */
package cc.mirifen.tmall.api;

import cc.mirifen.tmall.entity.JobTmallEntity;
import cc.mirifen.tmall.entity.Message;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/tmall")
public interface RefundServiceApi {
    @RequestMapping("getJSRefund")
    public Message getJSRefund(@RequestBody JobTmallEntity jobEntity);
}
