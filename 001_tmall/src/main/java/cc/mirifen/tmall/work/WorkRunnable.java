package cc.mirifen.tmall.work;

import cc.mirifen.tmall.bean.Fields;
import cc.mirifen.tmall.bean.JobTmall;
import cc.mirifen.tmall.utils.ApiUtils;

import com.google.gson.Gson;

import java.util.List;

public class WorkRunnable implements Runnable {

    private List tidList;
    private JobTmall jobTmall;

    public JobTmall getJobTmall() {
        return jobTmall;
    }

    public void setJobTmall(JobTmall jobTmall) {
        this.jobTmall = jobTmall;
    }

    public List getTidList() {
        return tidList;
    }

    public void setTidList(List tidList) {
        this.tidList = tidList;
    }

    @Override
    public void run() {
        // Elements must be non-null Longs; anything else throws and skips the remaining tids.
        tidList.stream().forEach(e -> work((Long) e));
    }

    private void work(long tid) {
        // Gson yields null for empty input. Each tid is fetched through its own copy of the job;
        // the job shared with the other workers and the status searches is left as it is.
        Fields fields = new Gson().fromJson(jobTmall.getFields(), Fields.class);
        if (fields == null) {
            fields = new Fields();
        }
        fields.setTid(tid);
        JobTmall job = new Gson().fromJson(new Gson().toJson(jobTmall), JobTmall.class);
        job.setFields(new Gson().toJson(fields));
        ApiUtils.getFullinfo(job);
    }
}
