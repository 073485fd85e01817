// Stand-in for Google Play Games leaderboards and achievements, which can't be had here. Each
// client keeps its own boards and unlocked ids, and the screens they would show are Intents that
// carry them. Like the real service, it refuses a score or an unlock from a client that is not
// connected.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class Games {
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

    private static final Map<GoogleApiClient, Map<String, Long>> bestScores = new WeakHashMap<>();
    private static final Map<GoogleApiClient, ArrayList<String>> unlockedIds = new WeakHashMap<>();

    private static void requireConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    public static final class Leaderboards {
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            requireConnected(client);
            Map<String, Long> boards = bestScores.computeIfAbsent(client, c -> new HashMap<>());
            boards.merge(leaderboardId, score, Math::max);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            Long best = bestScores.getOrDefault(client, new HashMap<>()).get(leaderboardId);
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                    .putExtra("leaderboardId", leaderboardId)
                    .putExtra("bestScore", best);
        }
    }

    public static final class Achievements {
        public static void unlock(GoogleApiClient client, String achievementId) {
            requireConnected(client);
            ArrayList<String> ids = unlockedIds.computeIfAbsent(client, c -> new ArrayList<>());
            if (!ids.contains(achievementId)) {
                ids.add(achievementId);
            }
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS")
                    .putStringArrayListExtra("unlockedIds",
                            new ArrayList<>(unlockedIds.getOrDefault(client, new ArrayList<>())));
        }
    }
}
