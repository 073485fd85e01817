/*
 * Hands out words drawn from two built-in vocabularies, English and Norwegian. All methods share
 * one piece of state, the working list ArrayListOfWords. It starts as a copy of the English words.
 * shuffle reorders it in place, ReturnWord copies a prefix of it, and
 * ReturnWordsWithMore11Characters filters it. ReturnWordNor replaces it with a fresh copy of the
 * Norwegian words and shuffles that copy before taking its prefix. The order of calls therefore
 * decides which language and which ordering every later call sees, and a caller wanting random
 * English words must call shuffle before ReturnWord.
 */
package com.daltenia.rikard.spottheword2;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Each instance owns its own working list, so two instances can hold different languages or
 * orderings without affecting each other.
 */
public class ReturnWord {

        static final int ENGLISHLANGUAGE = 1003;
        static final int NORWEGIANLANGUAGE = 1004;
        private SharedPreferences sharePref;

        /**
         * Norwegian vocabulary, kept in declaration order and copied into the working list by
         * ReturnWordNor. Some entries occur more than once: "hun", "når", "de" and "blir" each
         * appear twice. A draw of distinct positions can therefore still return the same word
         * twice. Proper nouns keep their capital letters, and words with æ, ø or å are stored as
         * written.
         */
        private String[] listOfWordsNorwegian = {"utdraget", "fra", "skrevet", "av", "Sigrid", "skildrer", "Kristin", "følelser", "når", "hun", "går", "inn", "dom", "Hamar", "for",
                "første", "gang", "dette", "kan", "kalles", "en", "tekst", "ikke", "bare", "fordi", "den", "er", "på", "men", "også", "trekker", "frem", "noe", "særnorsk", "og", "teksten",
                "omgivelsene", "gjennom", "sansene", "til", "det", "lenger", "slutt", "ser", "korset", "et", "eksempel", "de", "gikk", "dør", "der", "møtte", "kold", "lukt", "mot", "denne",
                "hjelper", "leseren", "tegne", "bilde", "om", "hvordan", "gå", "hun", "se", "mørket", "hverken", "over", "eller", "under", "bra", "skildring", "som", "forteller", "at", "blir",
                "helt", "mørkt", "innover", "rommene", "sidene", "videre", "etter", "kom", "innpå", "tanken", "legger", "merke", "henger", "beskriver", "han", "strengere", "mer", "alvorlig", "enn",
                "figuren", "de", "har", "hennes", "kirke", "hvor", "med", "hodet", "står", "utstrakte", "armer", "gullkrone", "barskt", "ansikt", "alt", "tatt", "betraktning", "tyder", "her",
                "fremstilt", "annen", "litt", "måte", "nøye", "beskrevet", "hvilke", "kroppen", "nærvær", "Per", "betydningen", "Kjell", "henholdsvis", "begge", "detaljert", "beskrivelse", "rekke",
                "mindre", "hendelser", "fortsatt", "skaper", "viss", "spenning", "handler", "antagelig", "eldre", "dame", "leier", "ut", "rom", "leiligheten", "sin", "fremmed", "mann", "man", "anta",
                "kvinne", "bruker", "dagene", "sy", "tørke", "støv", "trekke", "foran", "gardinene", "sol", "klimakset", "slutten", "våkner", "natten", "ved", "knepper", "hele", "viser", "seg",
                "være", "var", "leieboeren", "lite", "still", "tre", "dager", "bestemmer", "rommet", "hans", "ligger", "pyjamas", "våt", "svette", "ender", "te", "brukt", "direkte", "han", "høy",
                "mørk", "annet", "virkemiddel", "gjentakelse", "damen", "gjør", "samme", "igjen", "lagt", "sove", "så", "kommer", "kjæresten", "hjem", "snakkes", "sammen", "svarer", "korte",
                "svar", "virker", "særlig", "hverandre", "kvinnen", "ble", "forfulgt", "lignet", "lå", "må", "si", "antyde", "vært", "utro", "før", "grunnen", "mannen", "senere", "sier", "vil",
                "fullt", "mulig", "lyver", "tidligere", "klokken", "to", "rett", "etterpå", "do", "grunn", "veldig", "snakkesalig", "trøtt", "mens", "ute", "kvelden", "ennå", "masse", "energi", "virkemidler",
                "setninger", "mange", "replikker", "jevn", "flyt", "noveller", "handlingen", "utspiller", "kort", "tidsrom", "klar", "likhet", "omfatter", "forholdet", "mellom", "personer", "forhold",
                "begynnelsen", "får", "ham", "motsatt", "begynner", "seng", "utvikler", "amper", "stemning", "samtalen", "deres", "nokså", "rolig", "tone", "autoral", "utenfor", "kronologisk", "handling",
                "formet", "ulikt", "hvorav", "avsnitt", "deler", "opp", "andre", "siden", "ulikhet", "noen", "består", "nesten", "selv", "monoton", "ulike", "utelukket", "annonsen", "publisert",
                "flaske", "vendt", "ned", "først", "fremst", "nå", "pårørende", "prøver", "annonsøren", "overtale", "velge", "ekspertisen", "trengs", "hjelpe", "mål", "reklamen", "hindre", "flere",
                "setningen", "vane", "vond", "vende", "spiller", "mye", "når", "tar", "kontakt", "prøvd", "gjerne", "føle", "ganger", "uten", "hell", "alltid", "drikke", "skjul", "bruk", "etos",
                "handle", "alkoholiker", "sårer", "sine", "bli", "reklame", "linje", "nedover", "forklarer", "hvorfor", "beste", "valget", "fagfelt", "samarbeider", "lage", "opplegg", "tilpasset",
                "enkeltes", "situasjon", "gir", "trygghet", "få", "hjelpen", "trenger", "poenget", "sitt", "appellere", "berolige", "rette", "plassen", "Sogn", "skolen", "Stavanger", "januar",
                "februar", "mars", "april", "fredag", "lørdag", "søndag", "mandag", "onsdag", "torsdag", "tirsdag", "spekk", "september", "november", "mai", "juni", "juli", "desember",
                "formålet", "unge", "høgskolen", "fremfor", "høgskoler", "gitt", "folk", "overbevise", "søke", "Derfor", "satset", "tittel", "appellerer", "logos", "nedre", "delen", "blant",
                "bor", "Førde", "Sogndal", "lang", "reisetid", "Oslo", "Bergen", "patos", "siste", "halvdelen", "vekt", "skal", "del", "styrke", "etosen", "student", "vet", "oppnår", "oversiktlig",
                "tydelig", "vekker", "interessen", "fremtidige", "søkere", "tolkning", "hvis", "sant", "novelle", "Jakob", "novellen", "finner", "sted", "dagen", "Verdenskrig", "tok", "liten", "jente",
                "krigen", "høre", "tysk", "soldat", "morgen", "fred", "alene", "lovte", "faren", "skulle", "komme", "sent", "allerede", "begynt", "veien", "møter", "person", "jenten", "naturligvis",
                "redd", "tyskeren", "tenker", "sagt", "oppføre", "tysker", "da", "svare", "vennlig", "snakke", "henne", "setter", "øyne", "pistolen", "beroliger", "gjøre", "tro", "ifølge", "tyskerne",
                "brudd", "kronologien", "tilbake", "lurer", "sitte", "stille", "løpe", "avtar", "roer", "spør", "blir", "virkelig", "ja", "avslutning", "lille", "jenta", "løper", "fortelle", "alle",
                "kjenner", "fortelleren", "vi", "perspektiv", "ung", "klarer", "beskrive", "følelsene", "trist", "glad", "heller", "hva", "fremstilles", "skummel", "dem", "snakker", "hvert",
                "omtenksom", "grei", "fyr", "oss", "sivile", "nordmenn", "tyskere", "barn", "påvirket", "mennesker", "foreldrene", "liker", "forstår", "slike", "farlige", "bør", "bestemt", "rundt",
                "nysgjerrig", "tiden", "motsatte", "bevist", "farlig", "allikevel", "budskap", "fienden", "sett", "onde", "slett", "tyske", "soldater", "slemme", "konkludere", "Norge", "fremstiller",
                "lett", "forståelig", "krigens", "problem", "hver", "eneste", "uke", "båter", "driver", "fjorden", "eier", "bryr", "tilkalle", "ressurser", "bistå", "søk", "vann", "dykkere", "jo",
                "vite", "falt", "sjøen", "Roar", "leder", "sjøtjeneste", "sitter", "kontoret", "nede", "bryggen", "utover", "kaller", "brygga", "politibåter", "størrelser", "skimte", "gul", "kajakk",
                "fritidsbåt", "kjørte", "kun", "flaks", "reddet", "padleren", "fersken", "senke", "båtene", "ler", "boret", "hull", "båten", "glemte", "hadde", "automatisk", "lensepumpe", "bakgrunn",
                "eierløse", "frustrerer", "politi", "havner", "politibåten", "vekteren", "patrulje", "Fredrik", "styrer", "fot", "lange", "kjøpt", "år", "ti", "millioner", "kroner", "planen", "observere",
                "forlatte", "lenge", "ligget", "ren", "patruljen", "kalt", "Bygdøy", "observert", "forlatt", "båt", "du", "vanlig", "skjer", "tilfeldig", "stort", "vår", "oppgitt", "gammel"};

        /**
         * English vocabulary and the default source of the working list. Like the Norwegian array,
         * it mixes capitalised proper nouns with lower-case words. No method writes to this array,
         * so it keeps its declaration order.
         */
        private String[] listOfWords = {"born", "Hodgenville", "grew", "up", "western", "frontier", "Indiana", "largely", "self", "educated", "lawyer",
                "Whig", "member", "served", "for", "twelve", "years", "promoted", "rapid", "economy", "banks", "tariffs", "railroads", "because", "had",
                "originally", "agreed", "second", "term", "opposition", "Mexican", "was", "unpopular", "among", "voters", "returned", "Springfield",
                "resumed", "law", "practice", "reentering", "politics", "building", "statewide", "majority", "taking", "part", "series", "highly",
                "publicized", "debates", "opponent", "rival", "Democrat", "Stephen", "spoke", "out", "expansion", "lost", "Senate", "secured", "nomination",
                "from", "swing", "though", "gained", "little", "support", "holding", "swept", "North", "elected", "president", "victory", "prompted", "seven",
                "sound", "slave", "form", "America", "moved", "into", "white", "no", "found", "regarding", "attack", "inspired", "rally", "behind", "declaration",
                "faction", "confronted", "radical", "Republicans", "who", "demanded", "harsher", "treatment", "more", "anti", "called", "copperheads", "despised",
                "him", "plotted", "politically", "fought", "back", "by", "pitting", "opponents", "against", "or", "carefully", "planned", "patronage", "appealing",
                "people", "with", "powers", "rhetoric", "Gettysburg", "address", "iconic", "endorsement", "principles", "nationalism", "equal", "rights", "liberty",
                "democracy", "initially", "military", "political", "dimensions", "primary", "goal", "nation", "splendid", "crop", "leading", "ex", "parte", "decision",
                "averted", "potential", "British", "late", "closely", "supervised", "effort", "especially", "selection", "top", "generals", "most", "successful",
                "Ulysses", "also", "made", "major", "decisions", "strategy", "including", "naval", "blockade", "that", "shut", "Souths", "normal", "trade", "move",
                "stake", "Tennessee", "gunboats", "gain", "control", "sour", "river", "system", "tried", "repeatedly", "capture", "capital", "Richmond", "time", "failed",
                "substituted", "manor", "until", "grant", "succeeded", "progressed", "complex", "moves", "told", "ending", "included", "army", "protect", "escaped",
                "encouraged", "border", "outlaw", "thirteenth", "amendment", "united", "which", "permanently", "outlawed", "an", "astute", "politician", "deeply",
                "involved", "issues", "state", "reached", "managed", "own", "reelection", "campaign", "election", "view", "seeking", "reunite", "speedily", "policy",
                "generous", "face", "lingering", "bitter", "five", "days", "surrender", "commanding", "Robert", "Lee", "John", "sympathizer", "has", "been", "ranked",
                "both", "scholars", "public", "as", "one", "three", "greatest", "presidents", "cheese", "pepperoni", "black", "olives", "file", "but", "mail", "quick",
                "pairing", "live", "performance", "feedback", "analysis", "empire", "Japan", "aimed", "dominate", "Asia", "pacific", "already", "republic", "China",
                "world", "generally", "have", "begun", "invasion", "Germany", "subsequent", "left", "family", "me", "shock", "not", "only", "we", "witnessed",
                "murder", "right", "before", "our", "very", "eyes", "person", "murdered", "Abraham", "Lincoln", "magnificent", "yellow", "puddle", "fish", "annihilates",
                "prey", "raw", "power", "after", "exhaling", "at", "work", "finally", "eats", "sandwich", "took", "keys", "my", "pocket", "inserted", "it", "directly",
                "cat", "following", "day", "industrial", "era", "Bob", "lazy", "farmer", "solidifies", "wall", "king", "melted", "candles", "unconscious", "head", "tilted",
                "stream", "blood", "running", "eye", "immediately", "looked", "what", "saw", "scorched", "its", "way", "brain", "productive", "neglect", "immigrant",
                "societies", "cashew", "nuts", "Norway", "contain", "salt", "than", "tasteful", "Sweden", "hovercrafts", "often", "stupid", "elephants", "somewhere",
                "horses", "interpret", "trainers", "sportsmen", "politely", "order", "elections", "where", "races", "die", "cruise", "ship", "enlighten", "elders",
                "while", "rolling", "down", "window", "pulls", "handbrake", "impress", "opposite", "Peter", "embarks", "onto", "adventure", "brand", "new", "war",
                "April", "Confederate", "states", "Democrats", "slavery", "his", "the", "Congress", "Kentucky", "became", "leader", "general", "through", "party",
                "American", "moderate", "each", "compromise", "slaves", "Texas", "California", "Denmark", "Belgium", "Switzerland", "league", "are", "things",
                "like", "continents", "seas", "rivers", "mountains", "all", "animals", "on", "happen", "tides", "winds", "earthquakes", "expert", "in", "geographer",
                "tries", "understand", "how", "they", "started", "changed", "divided", "two", "main", "parts", "physical", "human", "studies", "natural", "environment",
                "would", "include", "such", "population", "country", "doing", "there", "need", "know", "lot", "maps", "important", "use", "make", "them", "making",
                "cartography", "similarly", "number", "living", "together", "same", "place", "city", "these", "residents", "includes", "individuals", "certain", "area",
                "density", "average", "areas", "big", "cities", "high", "close", "other", "low", "usually", "far", "away", "rural", "countryside", "refers", "humans",
                "sometimes", "maximum", "can", "be", "supported", "carrying", "capacity", "pollution", "when", "something", "added", "harmful", "poisonous", "smoke",
                "dust", "air", "type", "bad", "lungs", "breath", "drinking", "water", "another", "contains", "viruses", "next", "site", "too", "much", "noise", "become",
                "sick", "cannot", "sleep", "grows", "so", "ways", "combat", "energy", "wind", "give", "their", "homes", "alternative", "forms", "put", "less", "carbon",
                "dioxide", "four", "types", "soil", "land", "change", "source", "here", "some", "occurs", "caused", "gases", "sulphur", "nitrogen", "small", "released",
                "fires", "vehicles", "factories", "go", "coal", "wood", "kerosene", "fuels", "fire", "causes", "may", "cause", "breathing", "problems", "asthma", "health",
                "diseases", "cancer", "global", "warming", "acid", "rain", "results", "increased", "erratic", "rains", "drought", "worldwide", "this", "makes", "difficult",
                "organisms", "survive", "presence", "materials", "dissolved", "metals", "waste", "farms", "crude", "oil", "spilled", "tankers", "substances", "pollute",
                "nitrates", "fertilizers", "detergents", "activities", "bathing", "washing", "clothes", "near", "lakes", "ponds", "add", "nutrients", "bodies", "leads",
                "excessive", "growth", "algae", "surface", "blocks", "penetration", "sunlight", "thus", "reducing", "oxygen", "harm", "extreme", "cases", "known", "loud",
                "speakers", "ear", "even", "permanent", "deafness", "older", "chemicals", "heavy", "solvents", "get", "come", "disposal", "risks", "produce", "vapors",
                "contaminate", "supplies", "underneath", "polluted", "plastic", "products", "adversely", "affects", "wildlife", "habitat", "thermal", "common", "coolant",
                "plants", "puts", "warm", "raises", "temperature", "decreases", "content", "climate", "usual", "condition", "humidity", "atmospheric", "pressure", "rainfall",
                "elements", "long", "different", "weather", "now", "shorter", "periods", "weeks", "latitude", "ground", "height", "location", "note", "if", "oceans", "large",
                "nearby", "climates", "commonly", "classified", "uses", "information", "useful", "studying", "many", "kinds", "animal", "species", "could", "systems", "focus",
                "masses", "help", "recently", "becoming", "warmer", "discussed", "given", "names", "temperate", "arid", "cold", "dry", "tundra", "tropical", "equatorial",
                "savanna", "regions", "boreal", "winters", "short", "summers", "seasons", "countries", "Turkey", "European", "hot", "deserts", "just", "African", "wet",
                "example", "Brazil", "summer", "cool", "winter", "Spain", "savannas", "Australia", "sources", "say", "others", "Oceania", "region", "third", "least",
                "continental", "plate", "smaller", "side", "line", "distinct", "differences", "biology", "well", "various", "groups", "senses", "ocean", "between",
                "join", "joined", "marine", "biomes", "cover", "planet", "largest", "covers", "smallest", "Arctic", "movements", "separate", "Atlantic", "Indian",
                "Antarctic", "around", "Antarctica", "deepest", "point", "trench", "being", "metres", "feet", "deep", "complete", "darkness", "unusual", "do",
                "require", "sun", "inside", "see", "vent", "contents", "hide", "color", "harvesting", "fishing", "references", "although", "believe", "blue", "reflects",
                "sky", "actually", "true", "slight", "seen", "however", "absorbs", "red", "incoming", "light", "green", "then", "reflected", "affected", "movement", "shallow",
                "waters", "plant", "food", "almost", "depend", "indirectly", "you", "find", "lobsters", "crabs", "deeper", "shapes", "sizes", "swim", "tuna", "swordfish",
                "mammals", "dolphins", "whales", "skies", "above", "open", "home", "sea", "birds", "albatross", "nations", "Russia", "lots", "huge", "ships", "best", "months",
                "libraries", "hospitals", "schools", "repair", "fixing", "shops", "needed", "fishermen", "families", "look", "minerals", "according", "fine", "protein",
                "eat", "industries", "jobs", "today", "calories", "anchovies", "herring", "harvested", "flounder", "cod", "caught", "floor", "million", "tons", "every",
                "year", "eight", "ten", "eaten", "fertilizer", "glue", "pet", "vertically", "bottom", "over", "either", "pole", "equator", "pretty", "cools", "warms",
                "slowly", "does", "influenced", "later", "milder", "farther", "mixed", "layer", "colder", "below", "zone", "sudden", "difference", "middle", "hat",
                "depending", "evaporation", "happens", "begins", "cooling", "evaporates", "quickly", "becomes", "saltier", "salty", "denser", "sinks", "why", "easily",
                "mix", "upper", "freezing", "call", "dirt", "rocks", "dead", "organic", "matter", "life", "six", "grow", "holds", "clean", "insects", "bacteria", "fungi",
                "changes", "atmosphere", "houses", "roots", "foods", "flows", "trapped", "dig", "dens", "sleeping", "giving", "birth", "holes", "let", "breathe", "gas",
                "lets", "takes", "gives", "bricks", "spend", "breathes", "take", "rock", "pieces", "snow", "dissolve", "dies", "leaves", "done", "eating", "humus",
                "nutrient", "empty", "spaces", "half", "space", "filled", "enter", "drink", "will", "again", "kind", "your", "fingers", "gravel", "sand", "silt",
                "clay", "feels", "rough", "toes", "must", "lens", "smooth", "microscope", "slippery", "amounts", "farmers", "counted", "discover", "special",
                "keep", "stick", "sticks", "taken", "absorbed", "sponge", "hold", "flow", "bit", "growing", "structure", "clumps", "joint", "larger", "aggregates",
                "themselves", "soils", "round", "hard", "flat", "soft", "healthy", "worms", "leave", "horizons", "layers", "poles", "places", "stuck", "colors",
                "textures", "stays", "goes", "lower", "fill", "closed", "horizon", "inch", "thick", "bedrock", "always", "mile", "dries", "shrink", "cracks", "fall",
                "qualities", "mineral", "substance", "inorganic", "solid", "elemental", "mercury", "exception", "definite", "chemical", "crystal", "formed", "naturally",
                "geological", "processes", "recent", "definition", "homogeneous", "occurring", "necessarily", "fixed", "composition", "solids", "ordered", "atomic", "arrangement",
                "sense", "listed", "compound", "defined", "mixture", "several", "varying", "proportions", "samples", "nearly", "ruby", "therefore", "India", "similar", "makeup",
                "nature", "few", "produced", "creatures", "shells", "bones", "composed", "calcite", "considered", "should", "crystalline", "identical", "twin", "issue", "under",
                "debate", "channel", "passage", "bed", "bank", "hills", "gravity", "gets", "bigger", "fresh", "drunk", "safely", "unless", "were", "once", "fast", "transport",
                "mostly", "science", "describe", "physics", "property", "transferred", "objects", "converted", "created", "destroyed", "economics", "market", "itself",
                "harnessed", "sold", "consumers", "ordinary", "language", "someone", "acting", "speaking", "lively", "vigorous", "fold", "occur", "plates", "collide", "dense",
                "crust", "floats", "mantle", "beneath", "normally", "thicker", "compared", "lying", "upfolds", "anticlines", "downfolds", "synclines", "folded", "highest",
                "along", "boundaries", "meet", "really", "folds", "Andes", "Alps", "Himalayas", "mountain", "chains", "show", "signs", "folding", "page", "block", "faults",
                "seam", "past", "fault", "rise", "relative", "uplifted", "dropped", "extensive", "rift", "valley", "landscape", "Africa", "province", "regional", "stress",
                "extensional", "thinned"};

        /**
         * Working list shared by every method. It is wrapped in a new ArrayList because
         * Arrays.asList gives a fixed-size view backed by the array. The copy lets shuffle reorder
         * this list while listOfWords stays in declaration order. Field initialisers run top to
         * bottom, so this line must stay below the listOfWords declaration. Placed above it,
         * listOfWords would still be null and Arrays.asList would throw a NullPointerException
         * when an instance is created.
         */
        ArrayList<String> ArrayListOfWords = new ArrayList<String>(Arrays.asList(listOfWords));



        /**
         * Returns input Norwegian words in random order. From here on, ReturnWord and
         * ReturnWordsWithMore11Characters also see the Norwegian list.
         */
        public ArrayList<String> ReturnWordNor(int input) {
            // A new copy is built on every call, in declaration order. Any earlier shuffle or
            // language choice is dropped, so each call shuffles from the same starting point. The
            // English list is not restored by anything in this class once this line has run.
            ArrayListOfWords = new ArrayList<String>(Arrays.asList(listOfWordsNorwegian));
            // The list is shuffled before picking, so the prefix taken below is a random choice of
            // distinct positions rather than the first words of the array.
            shuffle();
            // The result is a separate list, so a caller can add to it or clear it without
            // disturbing the working list. The String objects themselves are shared, which is
            // harmless because strings are immutable.
            ArrayList<String> returnArray = new ArrayList<String>();
            // input acts as a count and must lie between 0 and the size of the Norwegian list.
            // With 0 or a negative value the loop never runs and an empty list comes back. With a
            // value larger than the list, get throws IndexOutOfBoundsException partway through.
            for (int i = 0; i < input; i++) {
                // Positions 0 to input-1 are taken in their shuffled order. For example, input 4
                // copies the words now at indices 0, 1, 2 and 3.
                returnArray.add(ArrayListOfWords.get(i));
            }
            // After this returns, the working list stays Norwegian and shuffled in this order. A
            // following ReturnWord(4) with no shuffle in between returns the same four words
            // again.
            return returnArray;
        }
        /**
         * Unlike ReturnWordNor, this method neither shuffles nor changes the language; it reads
         * whatever order the working list has now. On a fresh instance, ReturnWord(3) returns
         * "born", "Hodgenville", "grew", the first three English words in declaration order.
         * Calling it twice with no shuffle in between gives identical results.
         */
        public ArrayList<String> ReturnWord(int input) {
            // A new list is built for each call, so the caller owns it, and changes to it do not
            // reach the working list.
            ArrayList<String> returnArray = new ArrayList<String>();

            // The same bounds apply as in ReturnWordNor. A count of zero or less yields an empty
            // list. A count above the working list's size makes get throw
            // IndexOutOfBoundsException.
            for (int i = 0; i < input; i++) {
                // The prefix is copied in the current order. After shuffle it is a random
                // selection, and after ReturnWordNor it comes from the Norwegian words.
                returnArray.add(ArrayListOfWords.get(i));

            }return returnArray;
        }
        /**
         * Reorders whichever vocabulary the working list currently holds. It does not rebuild the
         * list, so the language stays as the last ReturnWordNor call, or the construction, left
         * it.
         */
        public void shuffle(){
            // Collections.shuffle uses its own default source of randomness, so the order is not
            // reproducible between runs. The reordering is in place and is visible to every later
            // ReturnWord and ReturnWordsWithMore11Characters call on this instance.
            Collections.shuffle(ArrayListOfWords);
        }
        /**
         * Scans the whole working list, whichever language it holds, and keeps only the long
         * words. The result follows the list's current order, so it reflects the most recent
         * shuffle. Nothing is removed from the working list.
         */
        public ArrayList<String> ReturnWordsWithMore11Characters(){
            // A fresh list is returned on every call, so it may be empty if no word passes the
            // test.
            ArrayList<String> returnArray = new ArrayList<String>();

            // Every index is visited once. The bound is read from the list itself, so it cannot
            // run past the end regardless of which vocabulary is loaded.
            for(int i = 0;i<ArrayListOfWords.size();i++){
                // The comparison is strict, so a word needs 12 or more characters to be kept.
                // "Hodgenville" has 11 characters; 11 > 11 is false, so it is left out. length()
                // counts UTF-16 units, and æ, ø and å each count as one, so Norwegian words are
                // measured by their letters.
                if(ArrayListOfWords.get(i).length() > 11){
                    // Duplicated vocabulary entries that pass the test would appear in the result
                    // once per occurrence, because nothing here removes repeats.
                    returnArray.add(ArrayListOfWords.get(i));
                }
            }
            // The returned list is independent of the working list, and later shuffles do not
            // reorder it.
            return returnArray;
        }

}
