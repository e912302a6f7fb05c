package com.lanrerex.doctor;

class ChatCountdownTickTask implements Runnable {
    final ChatCountdownTimerTask task;

    ChatCountdownTickTask(ChatCountdownTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.timerText.getVisibility() == 0) task.activity.timerText.setText(task.activity.formatCountdown(task.activity.remainingSeconds));
    }
}
