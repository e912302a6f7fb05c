/*
 * Loads the price list in two stages. doInBackground reads the cached ConsultPriceDetail rows off
 * the main thread, and onPostExecute shows them if there are any. It then sends the network
 * request, whose PriceLoadCallback replaces the cache and the list. onPreExecute schedules the
 * loading dialog with a 300 ms delay, and the callback hides it.
 */
package com.lanrerex.doctor;

import android.os.AsyncTask;

import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.ConsultPriceDetail;

import java.util.List;

// 加载缓存及从网络获取服务价格列表
class PriceLoadTask extends AsyncTask {
    final DoctorVersionMakingImageTextServicePriceActivity owner;

    PriceLoadTask(DoctorVersionMakingImageTextServicePriceActivity activity) {
        this.owner = activity;
    }

    /**
     * Runs on the background thread through doInBackground and is called with no arguments.
     */
    protected List<ConsultPriceDetail> loadPrices(Void... unused) {
        List<ConsultPriceDetail> details = PatientsDao.getInstance()
                .findAll(ConsultPriceDetail.class);
        return details;
    }

    protected void showPrices(List<ConsultPriceDetail> details) {
        super.onPostExecute(details);
        // A null from the store leaves the activity's list as it was, but the request below is
        // still sent.
        if (details != null) {
            this.owner.priceDetails = details;
            this.owner.refreshPriceList();
        }
        // Sent once the cached rows are shown, so the server's rows always replace them, never the reverse.
        String url = ApiUrls.apiUrl;
        // The doctor ID comes from the app's shared doctor record.
        String doctorId = DoctorApp.getInstance().getDoctorInfo().getYSBH();
        HttpClient.getWithParams(url, DoctorApi.getConsultFee(doctorId),
                new PriceLoadCallback(this, "List", new PriceListTypeToken(this).getType()));
    }

    protected void updateProgress(Integer[] values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return this.loadPrices();
    }

    @Override
    protected void onPostExecute(Object object) {
        this.showPrices((List<ConsultPriceDetail>) object);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.owner.showLoadingDelayed(300L);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        this.updateProgress((Integer[]) values);
    }
}
