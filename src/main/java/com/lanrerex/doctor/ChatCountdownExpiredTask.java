/*
 * Runs on the UI thread once the countdown reaches zero, advances the consult detail's WTZTM code
 * and redraws the consult state.
 */
package com.lanrerex.doctor;

class ChatCountdownExpiredTask implements Runnable {
    final ChatCountdownTimerTask task;

    ChatCountdownExpiredTask(ChatCountdownTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Only codes 01 and 02 change, to 05 and 03; any other code leaves the detail untouched.
        // The timer is set from remainingSeconds, which ChatCountdownTimerTask set to 0 before
        // posting this task.
        if ("01".equals(task.activity.consultDetail.getWTZTM())) {
            task.activity.consultDetail.setWTZTM("05");
            task.activity.consultDetail.setTimer(task.activity.remainingSeconds);
            task.activity.showConsultState(task.activity.consultDetail);
        } else if ("02".equals(task.activity.consultDetail.getWTZTM())) {
            task.activity.consultDetail.setWTZTM("03");
            task.activity.consultDetail.setTimer(task.activity.remainingSeconds);
            task.activity.showConsultState(task.activity.consultDetail);
        }
    }
}
