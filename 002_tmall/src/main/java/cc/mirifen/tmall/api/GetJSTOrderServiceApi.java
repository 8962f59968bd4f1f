/*
 * Declares the HTTP endpoints under the /tmall prefix for fetching single or batched orders, order
 * info and increments, and for clearing cached orders. Each method binds its request body to an
 * entity, an entity list or a string list and answers with a Message.
 */
package cc.mirifen.tmall.api;

import cc.mirifen.tmall.entity.JobTmallEntity;
import cc.mirifen.tmall.entity.Message;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/tmall")
public interface GetJSTOrderServiceApi {

    @RequestMapping("getJSTOrder")
    public Message getJSTOrder(@RequestBody JobTmallEntity jobTmallEntity);

    @RequestMapping("getJSTOrders")
    public Message getJSTOrders(@RequestBody List<JobTmallEntity> jobTmallEntity);

    @RequestMapping("getJSTInfo")
    Message getJSTInfo(@RequestBody JobTmallEntity jobTmallEntity);

    @RequestMapping("getIncrement")
    Message getIncrement(@RequestBody List<JobTmallEntity> jobTmallEntity);

    @RequestMapping("deleteCacheOrder")
    Message deleteCacheOrder(@RequestBody List<String> orderNo);
}
