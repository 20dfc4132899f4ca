package com.alex.traces.internal.a;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a finished download, or the downloads list when a download notification is clicked. */
public class DownloadReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Intent open = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()))
		{
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			Uri uri = manager.getUriForDownloadedFile(id);
			if (uri == null)
			{
				return;
			}
			open = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, manager.getMimeTypeForDownloadedFile(id))
					.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		context.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
