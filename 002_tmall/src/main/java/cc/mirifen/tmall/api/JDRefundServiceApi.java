/*
 * Declares one Spring web mapping, /tmall/getJDRefund, which reads a single JobEntity from the
 * request body and returns a Message.
 */
package cc.mirifen.tmall.api;

import cc.mirifen.tmall.entity.JobEntity;
import cc.mirifen.tmall.entity.Message;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping(value = "/tmall")
public interface JDRefundServiceApi {

    @RequestMapping(value = "getJDRefund")
    public Message getJDRefund(@RequestBody JobEntity obj);

}
