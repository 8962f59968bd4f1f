/*
 * Declares two Spring web mappings under /tmall that read JobEntity data from the request body and
 * reply with a Message.
 */
package cc.mirifen.tmall.api;

import cc.mirifen.tmall.entity.JobEntity;
import cc.mirifen.tmall.entity.Message;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping(value = "/tmall")
public interface JDOrderServiceApi {

    @RequestMapping(value = "getOrderFromJD")
    public Message getOrderFromJD(@RequestBody JobEntity obj);

    /**
     * Batch form, where the body holds a list of jobs rather than one.
     */
    @RequestMapping(value = "getOrderFromJDs")
    public Message getOrderFromJDs(@RequestBody List<JobEntity> obj);

}
